// Stand-in for media3's SonicAudioProcessor (R8-renamed as audio.SpeedProcessor): the state AppComponents sets.
package audio;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class SpeedProcessor implements SampleProcessor {
    public float speed;
    public float pitch;
    public SampleFormat pendingInputFormat;
    public SampleFormat pendingOutputFormat;
    public SampleFormat inputFormat;
    public SampleFormat outputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public int outputSampleRate;
}
