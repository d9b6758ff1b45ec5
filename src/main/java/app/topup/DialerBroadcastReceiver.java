/*
 * Broadcast receiver whose branch is fixed by the kind given at construction: kinds 0 to 3 only
 * read the intent's extras, and any other kind sets the static DialerService.skipRegistration
 * flag.
 */
package app.topup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.elvalio.itelmobiledialer.service.DialerService;

public final class DialerBroadcastReceiver extends BroadcastReceiver {

    public final int kind;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                intent.getExtras();
                return;
            case 1:
                intent.getExtras();
                return;
            case 2:
                if (intent != null) {
                    intent.getExtras();
                }

                return;
            case 3:
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    extras.containsKey("show_tab_notification");
                }

                return;
            default:
                // The flag is static, so the change is seen through DialerService class-wide, and
                // nothing here sets it back to false.
                DialerService.skipRegistration = true;
        }
    }

    public DialerBroadcastReceiver(int kind) {
        this.kind = kind;
    }
}
