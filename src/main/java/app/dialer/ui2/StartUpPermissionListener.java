/*
 * Permission callback for the start-up activity, whose mode picks the next step. Modes 0 and 1
 * advance to the first-prompt and second-prompt continuations whether permission was granted or
 * denied. Any other mode ends start-up through afterPermissionDenied when permission is denied.
 * When it is granted, that mode asks Dexter for seven more runtime permissions and reports the
 * result to the activity's permissionsListener.
 */
package app.dialer.ui2;

import com.karumi.dexter.Dexter;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

import app.permission.PermissionCallback;

public final class StartUpPermissionListener implements PermissionCallback {

	public final StartUpActivtiy activity;
	public final int mode;

	public StartUpPermissionListener(StartUpActivtiy startUpActivtiy, int i) {
		this.mode = i;
		activity = startUpActivtiy;
	}

	@Override
	public final void onDenied() {

		// For modes 0 and 1 the grant result does not matter, because onGranted calls the same
		// continuation.
		int mode = this.mode;
		StartUpActivtiy act = activity;
		switch (mode) {
			case 0: {
				int i = StartUpActivtiy.startUpState;
				act.afterFirstPrompt();
				return;
			}
			case 1: {
				int i = StartUpActivtiy.startUpState;
				act.afterSecondPrompt();
				return;
			}
			default: {
				act.getString(R.string.app_permission_message_denied);
				int i = StartUpActivtiy.startUpState;
				act.afterPermissionDenied();
				return;
			}
		}
	}

	@Override
	public final void onGranted() {
		int mode = this.mode;
		StartUpActivtiy act = activity;
		switch (mode) {
			case 0: {
				int i = StartUpActivtiy.startUpState;
				act.afterFirstPrompt();
				return;
			}
			case 1: {
				int i = StartUpActivtiy.startUpState;
				act.afterSecondPrompt();
				return;
			}
			default: {
				int i = StartUpActivtiy.startUpState;
				// The result of this request goes to the activity's permissionsListener, not back
				// to this object.
				Dexter.withActivity(act).withPermissions(new String[]{"android.permission.GET_ACCOUNTS", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.RECORD_AUDIO"}).withListener(act.permissionsListener).check();
				return;
			}
		}

	}
}
