/*
 * Plain holder of call-alert state: a static ringing flag, which RtpPacketProcessor checks before
 * switching the audio mode, plus the audio manager, ringtone, vibrator and vibration timings.
 */
package app.media.rtp;

import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Vibrator;

import com.elvalio.itelmobiledialer.service.DialerService;

public final class CallAlertState {
	public static boolean ringing;
	public AudioManager audioManager;
	public int previousMode;
	public Ringtone ringtone;
	public Vibrator vibrator;
	public DialerService service;
	public static final long[] vibratePattern = { 0, 200, 500, 500, 200 };
}
