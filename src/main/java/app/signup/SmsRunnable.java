/*
 * Work posted for SignupActivityWithSMS. Kind 0 starts pin verification with a progress dialog, a
 * kind 2 timer and an immediate broadcast. Any other kind sends the signup request for the picked
 * number and starts a kind 3 timer.
 */
package app.signup;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;

import logging.AppLog;

public final class SmsRunnable implements Runnable {

	public final SignupActivityWithSMS activity;

	public final int kind;


	public SmsRunnable(SignupActivityWithSMS activity, int kind) {
		this.kind = kind;

		this.activity = activity;
	}


	@Override
	public final void run() {
		SignupActivityWithSMS activity;

		switch (kind) {
			case 0:
				activity = this.activity;
				activity.waiting = true;
				AppLog.logger.debug("OnActivateRunnable", new Object[]{});
				String progressMessage = activity.getString(R.string.singup_in_progress);
				activity.showProgressDialog(progressMessage);
				activity.countDownTimer = new SignupCountDownTimer(this, 2).start();

				SignupActivityWithSMS.sendRequestBroadcast(activity, "pinverification");
				return;

			case 1:
			default:
				activity = this.activity;

				// Skips everything once the activity is finishing or destroyed, so no dialog is
				// shown on a dead window.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					AppLog.logger.debug("Sending signup request to server.. with number:  %s", new Object[]{activity.pickedNumber});

					// Both keys get the picked number with non-digits removed.
					activity.preferences.edit().putString("username", activity.pickedNumber.replaceAll("\\D", "")).putString("phone", activity.pickedNumber.replaceAll("\\D", "")).commit();
					progressMessage = "Sending Signup request";
					activity.showProgressDialog(progressMessage);
					activity.countDownTimer = new SignupCountDownTimer(this, 3, false).start();
				}
		}
	}
}
