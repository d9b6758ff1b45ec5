// Stand-in for Glide's decode helper under its R8 name: b = decode a stream with options.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class x_2 {
    public static Bitmap b(InputStream stream, BitmapFactory.Options options, z reader) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
