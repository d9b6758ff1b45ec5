/*
 * Holds the dialer GUI together with an app update manager and its callback. The last two are
 * public and mutable, and they start null because this class never sets them.
 */
package app.dialer.ui2;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

import update.AppUpdateCallback;

public final class UpdateHolder {
	public AppUpdateManager updateManager;
	public AppUpdateCallback updateCallback;

	public final ITelMobileDialerGUI gui;

	public UpdateHolder(ITelMobileDialerGUI itel) {
		gui = itel;
	}
}
