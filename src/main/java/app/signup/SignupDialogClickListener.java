/*
 * Dialog click handler for SignupActivity. The which field fixed at construction picks the action,
 * and the dialog's own which argument is ignored. Actions include exiting to splash, re-showing
 * dialog 4, clearing the number field, requesting a voice call, or posting work to a new Handler.
 */
package app.signup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.o0;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.signup.SignupActivity;

public final class SignupDialogClickListener implements DialogInterface.OnClickListener {
	public final SignupActivity activity;
	public final int which;


	public SignupDialogClickListener(SignupActivity activity, int which) {
		this.which = which;
		this.activity = activity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SignupActivity activity;

		switch (this.which) {
			case 0:
				activity = this.activity;

				Intent intent = new Intent("splash_intent");
				intent.putExtra("exit", "");

				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				activity.finish();

				return;

			case 1:
				activity = this.activity;

				// Removing the dialog first makes showDialog recreate dialog 4 instead of reusing
				// the cached instance.
				activity.removeDialog(4);
				activity.showDialog(4);

				return;

			case 2:
				activity = this.activity;

				activity.numberField.setText("");

				return;

			case 3:
				SignupActivity.sendRequestBroadcast(this.activity, "voicecall");

				return;

			case 4:
				activity = this.activity;

				activity.numberField.setText("");
				activity.dismissDialog(4);

				return;

			case 5:
				// A kind 2 SignupRunnable saves the cleaned number and waits for the SMS.
				new Handler().post(new SignupRunnable(this.activity, 2));

				return;

			case 6:
				activity = this.activity;

				activity.numberField.setText("");
				activity.dismissDialog(5);

				return;

			case 7:
			default:
				new Handler().post(new o0(this, 18));
		}
	}
}
