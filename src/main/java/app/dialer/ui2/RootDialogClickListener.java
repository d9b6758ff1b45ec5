package app.dialer.ui2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import app.ads2.ConcatHelper;
import app.service.SiteChecker;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.StackTraceLogger;

/**
 * Mode 0 resets the app and relaunches it. It clears the stack trace log, deletes the stored
 * STUN_INFO file for the current operator code and site, resets SettingsHolder, finishes the root
 * activity, and schedules an AlarmManager alarm that opens RootActivity again one second later.
 * Any other mode only finishes the activity.
 */
public final class RootDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final RootActivity activity;

    public RootDialogClickListener(RootActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                StackTraceLogger.clear();
                int siteIndex = SiteChecker.getSiteIndex(DialerService.currentSite);
                // The file name is "STUN_INFO_" plus the saved op_code, or nothing if none is
                // saved. Site index 0 adds no suffix; any other index appends
                // ConcatHelper.concat(siteIndex, "_").
                activity.deleteFile(new StringBuilder("STUN_INFO_").append(activity.prefs.getString("op_code", ""))
                        .append(siteIndex != 0 ? ConcatHelper.concat(siteIndex, "_") : "").toString());
                SettingsHolder.getInstance().reset();
                // finish() only requests the close, so the alarm setup and the second reset below
                // still run in this call.
                activity.finish();
                // Relaunch the root activity one second after finishing
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 123456,
                        new Intent(activity, RootActivity.class), 335544320);
                ((AlarmManager) activity.getSystemService("alarm")).set(1, System.currentTimeMillis() + 1000L,
                        pendingIntent);
                SettingsHolder.getInstance().reset();
                return;
            default:
                activity.finish();
        }
    }
}
