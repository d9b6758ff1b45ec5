// Stand-in for Glide's bitmap pool implementation under its R8 name (keeps nothing).
package com.bumptech.glide.load.engine.bitmap_recycle;

public class a_2 {
}
