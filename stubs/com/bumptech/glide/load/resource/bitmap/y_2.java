// Stand-in for Glide's HardwareConfigState under its R8 name: a() = the instance,
// d = whether the first frame has been drawn.
package com.bumptech.glide.load.resource.bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class y_2 {
    private static final y_2 INSTANCE = new y_2();
    public final AtomicBoolean d = new AtomicBoolean();

    public static y_2 a() {
        return INSTANCE;
    }
}
