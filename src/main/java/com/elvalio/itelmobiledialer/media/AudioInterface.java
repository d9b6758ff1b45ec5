/*
 * Wraps the native audio-interface library in one shared instance whose decode and encode convert
 * between byte buffers and 16-bit samples. getInstance creates the instance on first use and runs
 * the native init once. Both the library load and init tolerate UnsatisfiedLinkError, so the
 * object exists even without the native code.
 */
package com.elvalio.itelmobiledialer.media;

public class AudioInterface {
    public static AudioInterface instance = null;

    /**
     * Synchronized, so concurrent first callers cannot create two instances or run init twice.
     */
    public static synchronized AudioInterface getInstance() {
        if (instance == null) {
            instance = new AudioInterface();
            try {
                instance.init();
            } catch (UnsatisfiedLinkError e) {
                // Host without the native G.729 library (tests): A-law and mu-law still play.
            }
        }
        return instance;
    }

    //Load the library
    static {
        try {
            System.loadLibrary("audio-interface");
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    private native void init();

    public native void decode(byte[] input, int offset, int len, short[] output, int sizeInShorts);

    public native int encode(short[] input, byte[] output, int sizeInShorts);
}
