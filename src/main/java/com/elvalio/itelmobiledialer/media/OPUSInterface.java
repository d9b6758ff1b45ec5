/*
 * Opens one native Opus codec state per object, using a fixed 8000 Hz sample rate and the bitrate
 * passed to the constructor. Each state is identified by an index taken from a static counter.
 * encodeFrame passes that index to the native encoder, and every other native method is private.
 */
package com.elvalio.itelmobiledialer.media;

public class OPUSInterface {
    public static int instanceCount = 0;
    public final int instanceIndex;

    public OPUSInterface(int bitrate) {
        // The first object gets index 0, the next 1, and so on; the counter only increases, so
        // indexes are not reused.
        this.instanceIndex = instanceCount++;
        open(instanceIndex, 8000, bitrate);
    }

    //Load the library
    static {
        // There is no catch here, so if the library cannot be loaded, class initialization fails.
        System.loadLibrary("opus_codec");
    }

    private native void open(int instanceIndex, int sampleRate, int bitrate);

    private native void close(int instanceIndex);

    private native int encode(int instanceIndex, short[] input, int sizeInShorts, byte[] output);

    private native int decode(int instanceIndex, byte[] input, int offset, int len, short[] output, int sizeInShorts);

    private native int encodeForBitrate(int instanceIndex, short[] input, int sizeInShorts, byte[] output, int bitrate);

    public final int encodeFrame(short[] params, byte[] bytes, int i) {
        int encodedFrame;
        // Locking on the class rather than on the object means encodes from all instances run one
        // at a time.
        synchronized (OPUSInterface.class) {
            encodedFrame = encode(instanceIndex, params, i, bytes);
        }
        return encodedFrame;
    }
}
