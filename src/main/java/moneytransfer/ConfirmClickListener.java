/*
 * Handles the confirm button: with a live server connection it opens the password dialog,
 * otherwise it shows a not-connected alert that goes back.
 */
package moneytransfer;

import android.view.View;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmationFragment fragment;

    public ConfirmClickListener(ConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MoneyTransferActivity.transferClient.isConnected()) {
            fragment.passwordDialog.show();
            // The dialog is reused across clicks, so the entry, error text and error background
            // left by an earlier wrong password are reset each time it opens.
            fragment.passwordField.setText("");
            fragment.errorMessageHolder.setText("");
            fragment.passwordField.setBackgroundResource(R.drawable.edit_text_background);
        }
        else {
            ConfirmationFragment.showAlert(fragment, fragment.getString(R.string.not_connected_to_server), true);
        }
    }
}
