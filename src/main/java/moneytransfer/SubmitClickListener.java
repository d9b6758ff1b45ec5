/*
 * Validates the input fragment's form when submit is pressed, then either starts a
 * MoneyTransferTask2 or highlights the first failing field and shows an alert. The field values
 * are copied into the fragment (accountNumber, secondaryValue, pin, lastIndex) before the outcome
 * is decided. A connected client gets mode 2 and an unconnected one mode 0.
 */
package moneytransfer;

import android.view.View;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public final MoneyTransferInputFragment fragment;

    public SubmitClickListener(MoneyTransferInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // proceed starts true only when serviceList has entries, and each later check can only
        // turn it false.
        boolean proceed = fragment.serviceList.size() == 0 ? false : true;
        fragment.accountNumber = fragment.transactionNumberField.getText().toString();
        proceed = fragment.accountNumber.length() != 0 ? proceed : false;
        fragment.secondaryValue = fragment.amountField.getText().toString();
        // lastIndex records the amount outcome: 1 for a nonzero number, 0 for zero, and -1 for
        // text Float.parseFloat rejects; e.g. "0.00" gives 0 and "12,5" gives -1. With an empty
        // field it keeps its old value, but the empty check below is reached first.
        if (fragment.secondaryValue.length() != 0) {
                try {
                boolean invalidAmount = Float.parseFloat(fragment.secondaryValue) == 0
                        ? true : false;
                proceed = proceed && !invalidAmount ? true : false;
                fragment.lastIndex = invalidAmount ? 0 : 1;
            } catch (NumberFormatException nfe) {
                fragment.lastIndex = -1;
                proceed = false;
            }
        } else {
            proceed = false;
        }
        // pin is copied from the notification number field whatever the validation outcome.
        fragment.pin = fragment.notificationNumberField.getText().toString();
        // Errors are reported in a fixed priority: missing service list, empty account number,
        // empty amount, zero amount, unparseable amount; only the first one found gets the error
        // background, and the other fields are reset to the normal one.
        if (proceed) {
            if (MoneyTransferActivity.transferClient.isConnected()) {
                MoneyTransferTask2 task = new MoneyTransferTask2(fragment, 2);
                task.execute();
            } else {
                MoneyTransferTask2 task = new MoneyTransferTask2(fragment, 0);
                task.execute();
            }
        } else if (fragment.serviceList.size() == 0) {
            // The service-list failure has no text field to blame, so the spinner itself gets the
            // error background and focus.
            fragment.transactionTypeSpinner.setBackgroundResource(R.drawable.edit_text_background_error);
            fragment.transactionTypeSpinner.requestFocus();
            fragment.accountNumberHolder.setBackgroundResource(R.drawable.edit_text_background);
            fragment.amountField.setBackgroundResource(R.drawable.edit_text_background);
            MoneyTransferInputFragment.showAlert(fragment, fragment.getString(R.string.not_available));
        } else if (fragment.accountNumber.length() == 0) {
            fragment.transactionTypeSpinner.setBackgroundResource(R.drawable.edit_text_background);
            fragment.accountNumberHolder.setBackgroundResource(R.drawable.edit_text_background_error);
            fragment.accountNumberHolder.requestFocus();
            fragment.amountField.setBackgroundResource(R.drawable.edit_text_background);
            MoneyTransferInputFragment.showAlert(fragment, fragment.getString(R.string.give_account_number));
        } else if (fragment.secondaryValue.length() == 0) {
            fragment.transactionTypeSpinner.setBackgroundResource(R.drawable.edit_text_background);
            fragment.accountNumberHolder.setBackgroundResource(R.drawable.edit_text_background);
            fragment.amountField.setBackgroundResource(R.drawable.edit_text_background_error);
            fragment.amountField.requestFocus();
            MoneyTransferInputFragment.showAlert(fragment, fragment.getString(R.string.give_amount));
        } else if (fragment.lastIndex == 0) {
            fragment.transactionTypeSpinner.setBackgroundResource(R.drawable.edit_text_background);
            fragment.accountNumberHolder.setBackgroundResource(R.drawable.edit_text_background);
            fragment.amountField.setBackgroundResource(R.drawable.edit_text_background_error);
            fragment.amountField.requestFocus();
            MoneyTransferInputFragment.showAlert(fragment, fragment.getString(R.string.zero_amount_alert));
        } else if (fragment.lastIndex == -1) {
            fragment.transactionTypeSpinner.setBackgroundResource(R.drawable.edit_text_background);
            fragment.accountNumberHolder.setBackgroundResource(R.drawable.edit_text_background);
            fragment.amountField.setBackgroundResource(R.drawable.edit_text_background_error);
            fragment.amountField.requestFocus();
            MoneyTransferInputFragment.showAlert(fragment, fragment.getString(R.string.invalid_amount));
        }
    }
}
