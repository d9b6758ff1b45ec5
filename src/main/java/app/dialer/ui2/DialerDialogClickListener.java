/*
 * Routes a button press in one of the dialer screen's confirmation dialogs to an action, chosen by
 * the mode fixed at construction; the button pressed (which) is not read. Modes 0 and 2 both show
 * the Wi-Fi-or-cellular warning, 1 opens the system Wi-Fi settings and sets wifiSettingsOpened,
 * and 3 opens SettingsActivity for a result. Mode 4 finishes the screen, while 5 and any other
 * value resume after the dialog and clear the status text.
 */
package app.dialer.ui2;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.SettingsActivity;

/**
 * Handles confirmation-dialog actions used throughout {@link ITelMobileDialerGUI}.
 * Each {@code mode} corresponds to a different dialog.
 */
public final class DialerDialogClickListener implements DialogInterface.OnClickListener {

    public final ITelMobileDialerGUI gui;
    public final int mode;

    public DialerDialogClickListener(ITelMobileDialerGUI gui, int mode) {
        this.gui = gui;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                gui.showWifiOrCellularWarningAndSettings();
                return;
            case 1:
                gui.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                gui.wifiSettingsOpened = true;
                return;
            case 2:
                gui.showWifiOrCellularWarningAndSettings();
                return;
            case 3: {
                Intent intent = new Intent(gui, SettingsActivity.class);
                intent.putExtra("started_from", "mobilediaelrGui");
                // Request code 1 is the value the screen's onActivityResult receives when this
                // settings launch returns.
                gui.startActivityForResult(intent, 1);
                return;
            }
            case 4:
                gui.finish();
                return;
            case 5:
                gui.resumeAfterDialog();
                gui.updateStatus("");
                return;
            default:
                gui.resumeAfterDialog();
                gui.updateStatus("");
        }
    }
}
