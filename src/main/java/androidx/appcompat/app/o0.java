package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.topup.ConfirmClickListener;
import app.topup.OperatorListTask;
import app.topup.TopUpBackgroundTask;
import app.topup.TopUpStatusTask;
import app.topup.TopUpSubmitListener;
import app.signup.SignupDialogClickListener;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signup.SignupActivity;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;
import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity;
import xyz.lanreria.audioplayers.player.i;

/**
 * R8-merged runnables: 8 the UDP receiver's helper thread, 18 the sign-up dialog's follow-up,
 * 19 to 24 the top-up screens' steps after a failed connection.
 */
public final class o0 implements Runnable {
    private final Object target;
    private final int kind;

    public o0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context;
        switch (kind) {
            case 8:
                throw new UnsupportedOperationException("Not known: what the UDP receiver's helper thread (kind 8) does");
            case 18:
                // Sign-up by an SMS from this phone is done by the SMS sign-up screen.
                SignupActivity activity = ((SignupDialogClickListener) target).activity;
                activity.startActivity(new Intent(activity, SignupActivityWithSMS.class));
                activity.finish();
                return;
            case 23:
                // Leaving the top-up history closes the top-up server connection (off the UI thread).
                ((TopUpLogReportActivity) ((i) target).getTarget()).socketClient.disconnect();
                return;
            case 19:
                context = ((ConfirmClickListener) ((TopUpBackgroundTask) target).owner).activity;
                break;
            case 20:
                context = ((OperatorListTask) target).owner.activity;
                break;
            case 21:
                context = ((TopUpSubmitListener) ((TopUpBackgroundTask) target).owner).activity;
                break;
            default:
                context = ((TopUpStatusTask) target).activity;
        }
        Toast.makeText(context, R.string.connection_closed_alert, Toast.LENGTH_SHORT).show();
    }
}
