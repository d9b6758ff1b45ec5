/*
 * Declares native entry points into the webrtc_aec library, which is loaded when the class
 * initializes. They cover a private setup taking block size, sampling rate and tail length in ms,
 * a reset, and calls that pass sample buffers with a length and return an int.
 */
package com.elvalio.itelmobiledialer.media;

public class WebRTCEchoCanceller {

    //Load the library
    static {
        System.loadLibrary("webrtc_aec");
    }

    private native int initializeAECPJ(int blockSize, int samplingRate, int tailLengthMs);
    public native int resetEchoCancellerPJ();
    public native int cancelEchoPJ(short[] playbackBuffer, short[] recordBuffer, int length);
    public native int cancelEchoDataPJ(short[] playbackBuffer, int length);
    public native int feedPlayerDataPJ(short[] recordBuffer, int length);


}
