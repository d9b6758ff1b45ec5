// Stand-in for Glide's DiskCacheStrategy (c, d: two of its strategies; the stand-in keeps no cache).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy c = new DiskCacheStrategy(), d = new DiskCacheStrategy();
}
