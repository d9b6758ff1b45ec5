// Stand-in for Glide's BitmapPool, methods under their R8 names: a = get, g = getDirty,
// c = trimMemory, e = clearMemory.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap a(int width, int height, Bitmap.Config config);

    Bitmap g(int width, int height, Bitmap.Config config);

    void c(int level);

    void e();
}
