// Stand-in for Glide's Downsampler decode callbacks under their R8 name: a = decode complete.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;

public interface o_2 {
    void a(Bitmap bitmap, a_2 pool);
}
