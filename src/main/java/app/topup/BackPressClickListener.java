/*
 * Click handler that forwards a view click to the held top-up confirmation activity's back-press
 * dispatcher, so the view acts like the system back key.
 */
package app.topup;

import android.view.View;

import com.elvalio.itelmobiledialer.topup.ConfirmTopUpActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final ConfirmTopUpActivity activity;

    public BackPressClickListener(ConfirmTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
