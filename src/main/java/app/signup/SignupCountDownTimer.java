/*
 * Timers that drive the signup and startup flows, where kind picks the target's type and what
 * onTick and onFinish do. Kinds 0 and 1 poll pin verification or signup on SignupActivity through
 * a SignupRunnable. Kinds 2 and 3 do the same on SignupActivityWithSMS through an SmsRunnable.
 * Kind 4 counts down app loading on a RootActivity, then requests an ad and sets up tabs. A target
 * whose type does not match kind makes the casts throw ClassCastException.
 */
package app.signup;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.signup.SignupActivity;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;
import com.elvalio.itelmobiledialer.util.BaseApplication;
import com.unity3d.ads.adplayer.a_2;

import logging.AppLog;

import java.util.concurrent.TimeUnit;

public final class SignupCountDownTimer extends CountDownTimer {

/**
 * Cast per kind: SignupRunnable for 0 and 1, SmsRunnable for 2 and 3, RootActivity otherwise.
 */
public final Object target;
public final int kind;


	public SignupCountDownTimer(Runnable target, int kind) {
		// Ticks every 2 seconds over a 20-second run.
		super(20000L, 2000L);
		this.kind = kind;
		this.target = target;
	}


	public SignupCountDownTimer(Runnable target, int kind, boolean flag) {
		// Slower variant that ticks every 3 seconds over 30 seconds; the boolean only selects this
		// overload.
		super(30000L, 3000L);
		this.kind = kind;
		this.target = target;
	}


	public SignupCountDownTimer(RootActivity activity) {
		// Startup countdown of 3 seconds in 1-second ticks, always kind 4.
		super(3000L, 1000L);
		this.kind = 4;
		this.target = activity;
	}


	@Override
	public final void onFinish() {
		SignupActivityWithSMS runnableActivity;
		SignupActivity activity;
		RootActivity rootActivity;

		switch (this.kind) {
			case 0:
				activity = ((SignupRunnable) target).activity;

				// On timeout, pin verification ends: the UI goes back to the pin step and the
				// progress dialog closes.
				SignupActivity.showPinStep(activity);
				SignupActivity.dismissProgressDialog(activity);

				if (!activity.verifying) {
					Toast.makeText(activity, R.string.invalid_password, 1).show();
					activity.verifying = false;
				}

				return;

			case 1:
				activity = ((SignupRunnable) target).activity;

				SignupActivity.showPinStep(activity);
				SignupActivity.dismissProgressDialog(activity);

				return;

			case 2:
				runnableActivity = ((SmsRunnable) target).activity;

				// Unless a send is marked in progress, this reports failure and swaps the signup
				// button for the resend button (4 is INVISIBLE, 0 is VISIBLE).
				if (!runnableActivity.sending) {
					Toast.makeText(runnableActivity, R.string.signup_failed, 1).show();
					runnableActivity.signupButton.setVisibility(4);
					runnableActivity.resendButton.setVisibility(0);
					runnableActivity.dismissProgressDialog();
					runnableActivity.sending = false;
				}

				return;

			case 3:
				runnableActivity = ((SmsRunnable) target).activity;

				runnableActivity.signupButton.setVisibility(4);
				runnableActivity.resendButton.setVisibility(0);
				runnableActivity.dismissProgressDialog();

				return;

			case 4:
			default:
				rootActivity = (RootActivity) target;

				// Zero marks the loading countdown as finished before the ad is requested.
				rootActivity.timestamp = 0L;
				AppLog.logger.debug("onFinish Done", new Object[]{});

				BaseApplication application = (BaseApplication) rootActivity.getApplication();
				a_2 callback = new a_2(this, 19);

				application.launchHandler.showAdIfAvailable(rootActivity, callback);
				rootActivity.setupTabs();
		}
	}


	@Override
	public final void onTick(long timeLeft) {
		SignupActivity activity;
		SignupRunnable runnable;
		RootActivity rootActivity;
		long timeUntilFinished;

		switch (this.kind) {
			case 0:
				activity = ((SignupRunnable) target).activity;

				// While smsSent is set, each tick re-broadcasts a pinverification request.
				// Otherwise the timer cancels itself and, unless verifying, reports an invalid
				// password and returns to the pin step.
				if (activity.smsSent) {
					SignupActivity.sendRequestBroadcast(activity, "pinverification");
					AppLog.logger.debug("Sending intent mesage to Service for pinverification", new Object[]{});
				} else {
					activity.countDownTimer.cancel();

					if (!activity.verifying) {
						Toast.makeText(activity, R.string.invalid_password, 1).show();
						SignupActivity.showPinStep(activity);
						SignupActivity.dismissProgressDialog(activity);
						activity.verifying = false;
					}
				}

				return;

			case 1:
				runnable = (SignupRunnable) target;

				// Each tick re-sends the signup request until otpPending becomes true.
				if (!runnable.activity.otpPending) {
					SignupActivity.sendRequestBroadcast(runnable.activity, "signup");
				}

				return;

			case 2:
				SmsRunnable smsRunnable = (SmsRunnable) target;
				SignupActivityWithSMS runnableActivity = smsRunnable.activity;

				// Uses the same polling as kind 0, but keyed on waiting and reporting signup
				// failure instead.
				if (runnableActivity.waiting) {
					SignupActivityWithSMS.sendRequestBroadcast(runnableActivity, "pinverification");
					AppLog.logger.debug("Sending intent mesage to Service for pinverification", new Object[0]);
				} else {
					runnableActivity.countDownTimer.cancel();

					if (!runnableActivity.sending) {
						Toast.makeText(runnableActivity, R.string.signup_failed, 1).show();
						runnableActivity.signupButton.setVisibility(4);
						runnableActivity.resendButton.setVisibility(0);
						runnableActivity.dismissProgressDialog();
						runnableActivity.sending = false;
					}
				}

				return;

			case 3:
				// Re-sends signup on each tick until resendPending is set.
				if (!((SmsRunnable) target).activity.resendPending) {
					SignupActivityWithSMS.sendRequestBroadcast(((SmsRunnable) target).activity, "signup");
					AppLog.logger.debug("Sending intent mesage to Service for signup", new Object[]{});
				}

				return;

			case 4:
			default:
				rootActivity = (RootActivity) target;

				// Truncates to whole seconds and adds one, so 2500 ms left gives 2 + 1 = 3.
				rootActivity.timestamp = TimeUnit.MILLISECONDS.toSeconds(timeLeft) + 1L;
				timeUntilFinished = rootActivity.timestamp;
				Object[] formatArgs = new Object[]{timeUntilFinished};

				AppLog.logger.debug("App is done loading in: %s", formatArgs);
		}
	}
}
