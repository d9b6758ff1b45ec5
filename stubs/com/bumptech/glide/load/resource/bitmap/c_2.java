// Stand-in for Glide's BitmapResource and LazyBitmapDrawableResource under their R8 name:
// b = a bitmap resource (null for no bitmap); (resources, resource) = a drawable of its bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.a0_2;
import com.bumptech.glide.load.engine.bitmap_recycle.a_2;

public class c_2 implements a0_2 {
    private final Resources resources;
    private final Object bitmap;

    public c_2(Resources resources, a0_2 bitmapResource) {
        this.resources = resources;
        this.bitmap = bitmapResource;
    }

    private c_2(Bitmap bitmap) {
        this.resources = null;
        this.bitmap = bitmap;
    }

    public static c_2 b(Bitmap bitmap, a_2 pool) {
        return bitmap == null ? null : new c_2(bitmap);
    }

    @Override
    public Object get() {
        if (resources == null) return bitmap;
        return new BitmapDrawable(resources, (Bitmap) ((a0_2) bitmap).get());
    }
}
