package app.topup;

import android.view.View;

import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;

/**
 * Click listener for the "Cancel" button in {@link MobileTopUpActivity}.
 *
 * <p>When the activity is in state {@code 1} it re-enables the submit
 * button and resets the state to {@code 0}; otherwise it closes the
 * activity via {@link MobileTopUpActivity#finish()}.</p>
 */
public final class TopUpCancelListener implements View.OnClickListener {

    /** Host activity whose UI state this listener mutates. */
    public final MobileTopUpActivity activity;

    public TopUpCancelListener(MobileTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobileTopUpActivity a = activity;
        // State 1 is undone in place: submit is re-enabled and the screen stays open. Any other
        // state closes the activity.
        if (a.state == 1) {
            a.submitButton.setEnabled(true);
            a.state = 0;
        } else {
            a.finish();
        }
    }
}
