// Stand-in for media3's AudioProcessor.AudioFormat (R8-renamed as audio.SampleFormat).
package audio;

public final class SampleFormat {
    public static final SampleFormat NOT_SET = new SampleFormat(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public SampleFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
