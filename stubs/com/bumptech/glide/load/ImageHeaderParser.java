// Stand-in for Glide's ImageHeaderParser: the image type its parsers report.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }
}
