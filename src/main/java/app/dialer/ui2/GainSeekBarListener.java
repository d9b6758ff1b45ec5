/*
 * Writes a call-screen seek bar's position into the shared SettingsHolder as a voice gain, then
 * refreshes the bar and shows the new value. Mode 0 sets terVoiceGain and any other mode sets
 * orgVoiceGain.
 */
package app.dialer.ui2;

import android.widget.SeekBar;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

public final class GainSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final int mode;
	public final CallFrameGUIActivity activity;
	
	public GainSeekBarListener(CallFrameGUIActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}
	@Override
	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekbar, int progress, boolean isUser)
	{
		switch(mode)
		{
			case 0:
				// The stored gain is one more than the bar position, so a bar from 0 to n gives
				// gains 1 to n+1; position 4 stores 5. Changes from the user and from code are
				// handled the same way.
				progress++;
				SettingsHolder.getInstance().terVoiceGain = progress;
				CallFrameGUIActivity.refreshGainBar(activity, seekbar);
				CallFrameGUIActivity.showGainValue(activity, seekbar, progress);
			break;
			default:
				progress++;
				SettingsHolder.getInstance().orgVoiceGain = progress;
				CallFrameGUIActivity.refreshGainBar(activity, seekbar);
				CallFrameGUIActivity.showGainValue(activity, seekbar, progress);
			break;
		}
	}
}
