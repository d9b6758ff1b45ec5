/*
 * Click handler on the notification screen that opens RootActivity and then finishes the
 * notification activity.
 */
package app.dialer.ui2;

import android.content.Intent;
import android.view.View;

import com.elvalio.itelmobiledialer.dialer.NotificationActivity;
import com.elvalio.itelmobiledialer.dialer.RootActivity;

public final class NotificationOpenListener implements View.OnClickListener {
	public final NotificationActivity activity;

	public NotificationOpenListener(NotificationActivity notificationActivity) {
		this.activity = notificationActivity;
	}

	@Override
	public void onClick(View v) {

		NotificationActivity activity = this.activity;
		Intent intentRootActivity = new Intent(activity, RootActivity.class);
		// setFlags replaces any existing flags, and addFlags then ORs in the second value, so the
		// intent carries 4194304 | 65536 = 4259840.
		intentRootActivity.setFlags(4194304);
		intentRootActivity.addFlags(65536);
		activity.startActivity(intentRootActivity);
		// finish is called after startActivity, so the notification screen is removed once
		// RootActivity has been launched.
		activity.finish();
	}
}
