// Stand-in for media3's MediaCodecAdapter.Factory (R8-renamed as codec.CodecAdapterFactory).
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
