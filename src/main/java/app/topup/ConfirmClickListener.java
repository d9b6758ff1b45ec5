/*
 * Click handler that starts a kind-0 TopUpBackgroundTask owned by this listener, which sends the
 * top-up request for the held confirmation activity.
 */
package app.topup;

import android.view.View;

import com.elvalio.itelmobiledialer.topup.ConfirmTopUpActivity;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ConfirmTopUpActivity activity;

    public ConfirmClickListener(ConfirmTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        (new TopUpBackgroundTask(this, 0)).execute(new String[]{""});
    }
}
