package app.topup;

import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;

/**
 * Click listener that submits a top-up from {@link MobileTopUpActivity}.
 *
 * <p>Checks that a mobile number and an amount were entered and that the
 * operator data is loaded, then starts a {@link TopUpBackgroundTask}.
 * If a check fails a {@link Toast} is shown instead.</p>
 */
public final class TopUpSubmitListener implements View.OnClickListener {

    /**
     * Host activity. Used as the context for validation toasts and as
     * outer reference for the spawned background task.
     */
    public final MobileTopUpActivity activity;

    public TopUpSubmitListener(MobileTopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobileTopUpActivity a = activity;

        // Checks run in order and stop at the first failure, so only one toast appears, and an
        // empty number is reported before an empty amount. Only an exact empty string fails, so
        // spaces alone count as entered.
        if (a.mobileNumberInput.getText().toString().equals("")) {
            Toast.makeText(a, R.string.please_entery_mobile_number, Toast.LENGTH_LONG).show();
        } else if (a.amountSpinner.getSelectedItem() == null) {
            Toast.makeText(a, R.string.please_enter_topup_amount, Toast.LENGTH_LONG).show();
        } else if (a.client.operatorListResult == null) {
            Toast.makeText(a, R.string.operator_not_loaded, Toast.LENGTH_SHORT).show();
        } else {
            new TopUpBackgroundTask(this, 1).execute("");
        }
    }
}
