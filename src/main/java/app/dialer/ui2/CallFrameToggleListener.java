/*
 * Turns a change of a call-screen toggle into an action picked by mode: mute events, the dialpad
 * handler, the hold handler, or sound events for any other mode.
 */
package app.dialer.ui2;

import android.widget.CompoundButton;

import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity;

public final class CallFrameToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final int mode;
	public final CallFrameGUIActivity activity;
	
	public CallFrameToggleListener(CallFrameGUIActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked)
	{
		switch(mode)
		{
			case 0:
				if (isChecked)
				{
					activity.sendCallEvent("from_call", "start_mute");
				}
				else
				{
					activity.sendCallEvent("from_call", "stop_mute");
				}
				break;
			case 1:
				activity.onDialpadChecked(isChecked);
				break;
			case 2:
				activity.onHoldChecked(isChecked);
				break;
			// This is the reverse of mute: checked sends stop_sound and unchecked sends
			// start_sound, so the checked state means sound is off.
			default:
				if (isChecked)
				{
					activity.sendCallEvent("from_call", "stop_sound");
				}
				else
				{
					activity.sendCallEvent("from_call", "start_sound");
				}
				break;
		}
	}
}
