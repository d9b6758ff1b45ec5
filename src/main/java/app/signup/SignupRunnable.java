/*
 * Work posted for SignupActivity, selected by kind. Kind 0 focuses the number field with the soft
 * keyboard, 1 starts pin verification, and other kinds save the phone number and wait for an SMS.
 * Kinds 1 and 2 reuse a progress dialog that is already showing or open a new one. They then store
 * a started SignupCountDownTimer on the activity, which polls with broadcasts.
 */
package app.signup;

import android.app.ProgressDialog;
import android.view.inputmethod.InputMethodManager;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signup.SignupActivity;

import logging.AppLog;

public final class SignupRunnable implements Runnable {

	public final SignupActivity activity;
	public final int kind;


	public SignupRunnable(SignupActivity activity, int kind) {
		this.kind = kind;

		this.activity = activity;
	}


	@Override
	public final void run() {
		String progressMessage;
		String pinVerification;
		SignupActivity activity;

		switch (kind) {
			case 0:
				activity = this.activity;

				InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");

				if (inputManager != null) {
					// showFlags 2 is SHOW_FORCED; hideFlags 0 requests no hide behaviour.
					inputManager.toggleSoftInputFromWindow(activity.numberField.getApplicationWindowToken(), 2, 0);
				}

				activity.numberField.requestFocus();

				return;

			case 1:
				activity = this.activity;

				activity.smsSent = true;
				AppLog.logger.debug("OnActivateRunnable", new Object[]{});
				progressMessage = activity.getString(R.string.singup_in_progress);

				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.setMessage(progressMessage);
				} else {
					activity.progressDialog = ProgressDialog.show(activity, "", progressMessage, true);
				}

				// Timer kind 0 polls every 2 seconds, while the broadcast below sends the first
				// request right away.
				activity.countDownTimer = new SignupCountDownTimer(this, 0).start();

				pinVerification = "pinverification";
				SignupActivity.sendRequestBroadcast(activity, pinVerification);

				return;

			default:
				activity = this.activity;

				// Non-digits are stripped, so "+1 (555) 123-4567" is stored as 15551234567 under
				// both username and phone, written synchronously by commit.
				activity.preferences.edit().putString("username", activity.phoneNumber.replaceAll("\\D", "")).putString("phone", activity.phoneNumber.replaceAll("\\D", "")).commit();
				progressMessage = activity.getString(R.string.waiting_for_sms);

				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.setMessage(progressMessage);
				} else {
					activity.progressDialog = ProgressDialog.show(activity, "", progressMessage, true);
				}

				activity.countDownTimer = new SignupCountDownTimer(this, 1, false).start();
		}
	}
}
