// Stand-in for an R8-renamed Guava lazy logger holder (no published name): a.a() gives the logger.
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public final class i0 {
    public static final Lazy a = new Lazy();

    public static final class Lazy {
        public Logger a() {
            return Logger.getLogger("com.google.common.util.concurrent.ClosingFuture");
        }
    }
}
