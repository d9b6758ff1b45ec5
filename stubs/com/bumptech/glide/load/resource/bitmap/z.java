// Stand-in for Glide's ImageReader under its R8 name: C = image type, g = decode,
// i = has a transparent header, k = stop growing the buffer, q = orientation.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

public interface z {
    ImageHeaderParser.ImageType C();

    Bitmap g(BitmapFactory.Options options);

    boolean i();

    void k();

    int q();
}
