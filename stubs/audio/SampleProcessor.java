// Stand-in for media3's AudioProcessor (R8-renamed as audio.SampleProcessor).
package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface SampleProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
