// Stand-in for media3's default image decoder factory (R8-renamed as image.ImageDecoders).
package image;

import decoding.DecoderSupplier;

public final class ImageDecoders {
    public static final DecoderSupplier DEFAULT = new DecoderSupplier() {
    };
}
