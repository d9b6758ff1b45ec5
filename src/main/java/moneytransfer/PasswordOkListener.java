/*
 * Checks the password typed into the confirmation dialog against the one saved in the app's
 * SharedPreferences. On a match it starts the transfer with a progress dialog and a timed task; on
 * a mismatch it marks the field in error; without a connection it closes the dialog and shows an
 * alert.
 */
package moneytransfer;

import android.app.ProgressDialog;
import android.view.View;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;

import app.media.UiTask;
import app.topup.TopUpBackgroundTask;

public final class PasswordOkListener implements View.OnClickListener {
    public final ConfirmationFragment fragment;
    public PasswordOkListener(ConfirmationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (MoneyTransferActivity.transferClient.isConnected()) {
            String password = fragment.passwordField.getText().toString();
            // Mode 0 is MODE_PRIVATE; the stored value is read on every click, so a changed saved
            // password takes effect at once.
            if (password.equals(fragment.getActivity().getSharedPreferences("MobileDialer", 0).getString("password", ""))) {
                fragment.passwordDialog.dismiss();
                String transactionPrompt = fragment.getString(R.string.your_transaction_is_processing);
                ConfirmationFragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "", true);
                ConfirmationFragment.progressDialog.setMessage(transactionPrompt);
                MoneyTransferActivity.isTransferActive = true;
                // UiTask code 7 is queued on the fragment's handler to run after 60000 ms, i.e.
                // one minute; it is posted before the background task starts.
                fragment.handler.postDelayed(new UiTask(this, 7), 60000);

                (new TopUpBackgroundTask(fragment, 5)).execute();

            } else {
                fragment.errorMessageHolder.setText(R.string.password_is_not_correct);
                fragment.passwordField.setBackgroundResource(R.drawable.edit_text_background_error);
            }
        } else {
            fragment.passwordDialog.dismiss();
            ConfirmationFragment.showAlert(fragment, fragment.getString(R.string.not_connected_to_server), true);
        }
    }
}
