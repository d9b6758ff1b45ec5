// Stand-in for an R8-renamed Guava helper (no published name): m = restore the interrupt flag on InterruptedException.
package com.google.common.util.concurrent;

public final class q1 {
    public static void m(Throwable t) {
        if (t instanceof InterruptedException) Thread.currentThread().interrupt();
    }
}
