/*
 * Wraps a native audio-processing library loaded as "webrtc_apm" and addresses each native
 * instance by an integer handle. newInstance takes a fresh handle from a counter shared across
 * threads, creates the native instance for it and sets its stream delay. Near-end frames then pass
 * through processCapture and far-end frames through analyzeReverse. If the library failed to load,
 * instances keep handle -1 and both entry points do nothing.
 */
package com.elvalio.webrtc.apm;

public class WebRTCApm {
	
	static {
		// Runs once when the class loads.
		try {
			System.loadLibrary("webrtc_apm");
		} catch (UnsatisfiedLinkError e) {
			// Host without the native library (tests): handles stay -1, so processing is skipped.
			nativeMissing = true;
		}
	}
	/**
	 * Must stay without an initializer: static initializers run in textual order, so "= false"
	 * here would overwrite the true set by the static block above.
	 */
	private static boolean nativeMissing;
	
	/**
	 * Native instance id; -1 means no native instance exists, and every processing call is then
	 * skipped.
	 */
	public int handle;
	/**
	 * Starts at 0 and is only ever incremented, so the first instance gets handle 1, the second
	 * gets 2, and so on.
	 */
	public static int instanceCounter = 0;
	public static final Object lock = new Object();
	
	public static WebRTCApm newInstance() {
		WebRTCApm apm = new WebRTCApm();
		apm.handle = -1;
		if (nativeMissing) {
			return apm;
		}
		// Each instance gets its own native handle from the shared counter
		synchronized (lock) {
			instanceCounter = instanceCounter + 1;
			apm.handle = instanceCounter;
		}
		
		// Runs outside the lock because the handle is already unique; only the counter needs
		// guarding. The native instance is set up for 8000 Hz with mobile_mode off and is then
		// given a 110 ms stream delay.
		apm.create(apm.handle, 8000, false);
		apm.setStreamDelayMS(apm.handle, 110);
		
		return apm;
    }

    /**
     * in_size is passed through to the native call unchanged; nothing happens while handle is -1.
     */
    public final void processCapture(short [] in, int in_size) {
    	if (handle != -1) {
			processStreamData(handle, in, 0, in_size);
		}
    }


    public final void analyzeReverse(short [] far_samples) {
    	if (handle != -1) {
			analyzeReverseStream(handle, far_samples, 0, 80);
		}
    }

    /**
     * Each native method takes the handle first to select its native instance; within this class,
     * only create, setStreamDelayMS, processStreamData and analyzeReverseStream are called.
     */
    private native boolean analyzeReverseStream(int handle, short [] far_samples, int out_size, int data_ptr);
	private native void create(int handle, int sampleRateHz, boolean mobile_mode);
	private native void destroy(int handle);
	private native boolean initialize(int handle, boolean use_hpf, boolean ns_enable, boolean noise_level, boolean agc_enable, boolean agc_limit, boolean vad_enable, float vad_likelihood);
	private native boolean processReverseStream(int handle, short [] far_frame, int sample_rate_hz, int num_channels, short [] out_far_frame, int out_far_frame_size);
	private native boolean processReverseStreamData(int handle, short [] far_frame, int sample_rate_hz, int num_channels);
	private native boolean processStream(int handle, short [] near_frame, int sample_rate_hz, int num_channels, short [] out_near_frame, int out_near_frame_size);
	private native boolean processStreamData(int handle, short [] near_frame, int sample_rate_hz, int num_channels);
	private native void setStreamAnalogLevel(int handle, int level);
	private native void setStreamDelayMS(int handle, int ms);

}
