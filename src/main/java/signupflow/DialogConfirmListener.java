package signupflow;

import android.app.Dialog;
import android.view.View;

import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;

/**
 * OK on the SIM-missing sign-up dialog: cancelling it runs its cancel listener, which leaves
 * sign-up for the splash screen.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final SignupActivityWithSMS activity;
    public final Dialog dialog;

    public DialogConfirmListener(SignupActivityWithSMS activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
