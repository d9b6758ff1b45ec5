// Stand-in for Glide's DiskCacheStrategy holder under its R8 name: b = one strategy.
package com.bumptech.glide.load.engine;

public final class l_2 {
    public static final DiskCacheStrategy b = new DiskCacheStrategy();
}
