// Stand-in for media3's MediaCodecAdapter (R8-renamed as codec.CodecAdapter); only created and returned.
package codec;

public interface CodecAdapter {
}
