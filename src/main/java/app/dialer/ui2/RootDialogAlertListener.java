package app.dialer.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.dialer.SettingsActivity;
import com.elvalio.itelmobiledialer.service.DialerService;

/**
 * Handles button presses on the root activity's alert dialogs by mode. Mode 0 opens
 * SettingsActivity for a result, tagged with a started_from extra. Mode 1 marks DialerService
 * active and retries SIP registration. Any other mode opens the system Wi-Fi settings and sets
 * needsRestart.
 */
public final class RootDialogAlertListener implements DialogInterface.OnClickListener {

    public final RootActivity activity;
    public final int mode;

    public RootDialogAlertListener(RootActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                RootActivity target = activity;
                Intent intent = new Intent(target, SettingsActivity.class);
                intent.putExtra("started_from", "root_empty_alert");
                // Request code 100010 is the value onActivityResult receives for this launch.
                target.startActivityForResult(intent, 100010);
                return;
            case 1:
                // The static flag is set before the retry call, so it is already true while the
                // retry runs.
                DialerService.serviceActive = true;
                activity.retrySipRegistrationSequence();
                return;
            default:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                activity.needsRestart = true;
        }
    }
}
