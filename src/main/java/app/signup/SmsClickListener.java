/*
 * Dialog click handler for SignupActivityWithSMS. By kind, it requests a voice call, dismisses
 * dialog 4, posts a signup send on the activity's handler, or exits to the splash screen.
 */
package app.signup;

import android.content.DialogInterface;
import android.os.Handler;

import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;

public final class SmsClickListener implements DialogInterface.OnClickListener {
	public final SignupActivityWithSMS activity;


	public final int kind;
	public SmsClickListener(SignupActivityWithSMS activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SignupActivityWithSMS activity;

		switch (kind) {
			case 0:
				SignupActivityWithSMS.sendRequestBroadcast(this.activity, "voicecall");

				return;

			case 1:
				this.activity.dismissDialog(4);

				return;

			case 2:
				activity = this.activity;

				Handler mHandler = activity.handler;
				// A kind 1 SmsRunnable saves the picked number and starts the signup timer, unless
				// the activity is finishing or destroyed.
				SmsRunnable runnable = new SmsRunnable(activity, 1);
				mHandler.post(runnable);

				return;

			case 3:
			default:
				SignupActivityWithSMS.exitToSplash(this.activity);
		}
	}
}
