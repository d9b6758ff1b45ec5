/*
 * Listens for audio focus changes; on each change it only reads the call screen's static state
 * flag and changes nothing else.
 */
package app.dialer.ui2;

import android.media.AudioManager;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	@Override
	public final void onAudioFocusChange(int i) {
		boolean flag = CallFrameGUIActivity.stateFlag;
	}
}
