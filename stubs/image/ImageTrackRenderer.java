// Stand-in for media3's ImageRenderer (R8-renamed as image.ImageTrackRenderer): plain.
package image;

import decoding.DecoderSupplier;

public final class ImageTrackRenderer extends androidx.media3.exoplayer.e_2 {
    public ImageTrackRenderer(DecoderSupplier decoders) {
    }
}
