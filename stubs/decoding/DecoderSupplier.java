// Stand-in for media3's ImageDecoder.Factory (R8-renamed as decoding.DecoderSupplier).
package decoding;

public interface DecoderSupplier {
}
