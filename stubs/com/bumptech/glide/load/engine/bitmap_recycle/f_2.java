// Stand-in for Glide's ArrayPool under its R8 name (no pooling).
package com.bumptech.glide.load.engine.bitmap_recycle;

public class f_2 {
}
