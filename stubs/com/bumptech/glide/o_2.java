// Stand-in for a Glide class under its R8 name: k = the Bitmap decode option.
package com.bumptech.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

public final class o_2 {
    public static final RequestOptions k = new RequestOptions(Bitmap.class);
}
