/*
 * Shows the money transfer confirmation page, filling its fields from the static transfer and
 * session data held by MoneyTransferActivity, and builds the password dialog that the confirm step
 * opens. The confirm button, the back button and the dialog's OK button each get a listener
 * holding this fragment. Those listeners reach back into its public fields (handler,
 * passwordDialog, passwordField, errorMessageHolder), which are only assigned in onCreateView, so
 * they rely on it having run. showAlert is the shared way those listeners report errors.
 */
package moneytransfer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import app.transfer.TransferInfo;

public class ConfirmationFragment extends Fragment {
    public Handler handler;
    public TextView countryName;
    public TextView messageHolder;
    public TextView transactionType;
    public TextView accountType;
    public TextView transactionNumber;
    public TextView amount;
    public TextView totalCost;
    public TextView smsCost;
    public LinearLayout smsCostHolder;
    public TextView notificationNumber;
    public LinearLayout notificationNumberHolder;
    public Dialog passwordDialog;
    public EditText passwordField;
    public TextView errorMessageHolder;
    public TextView amountLabel;
    /**
     * Static, so the progress dialog opened by PasswordOkListener is reachable without a fragment
     * reference; it holds only the latest one.
     */
    public static ProgressDialog progressDialog;
    public AlertDialog.Builder alertBuilder;

    /**
     * Builds a non-cancelable alert whose only button hands the fragment and goBack to
     * MoneyTransferDialogListener with code 1; since back and outside touches cannot dismiss it,
     * that button is the sole exit.
     */
    public static void showAlert(ConfirmationFragment fragment, String message, boolean goBack) {
        fragment.alertBuilder = new AlertDialog.Builder(fragment.getActivity()).setMessage(message).setPositiveButton(
                android.R.string.yes, new MoneyTransferDialogListener(fragment, 1, goBack));
        fragment.alertBuilder.setCancelable(false);
        fragment.alertBuilder.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.money_transfer_confirmation_page_layout, container, false);
        // Created on the main thread during view creation, so runnables posted to it, such as
        // PasswordOkListener's delayed task, run on the UI thread.
        handler = new Handler();
        countryName = rootView.findViewById(R.id.country_name);
        messageHolder = rootView.findViewById(R.id.money_transfer_confirmation_message_holder);
        transactionType = rootView.findViewById(R.id.transaction_type);
        accountType = rootView.findViewById(R.id.account_type);
        transactionNumber = rootView.findViewById(R.id.transaction_number);
        amount = rootView.findViewById(R.id.amount);
        totalCost = rootView.findViewById(R.id.total_cost);
        smsCost = rootView.findViewById(R.id.sms_cost);
        smsCostHolder = rootView.findViewById(R.id.sms_cost_holder);
        notificationNumber = rootView.findViewById(R.id.notification_number);
        notificationNumberHolder = rootView.findViewById(R.id.notification_number_holder);
        Button confirmButton = rootView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        Button backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));

        // The password dialog is built once per view and reused; ConfirmClickListener shows it and
        // clears its entry and error state each time.
        passwordDialog = new Dialog(getActivity(), R.style.ThemeTransparent);
        passwordDialog.setContentView(getActivity().getLayoutInflater().inflate(
                R.layout.money_transfer_password_verfication_layout, null));
        passwordDialog.setCancelable(true);
        passwordDialog.setCanceledOnTouchOutside(true);
        errorMessageHolder = passwordDialog.findViewById(R.id.error_message_holder);
        passwordField = passwordDialog.findViewById(R.id.confirmation_password);
        Button passwordOkButton = passwordDialog.findViewById(R.id.ok_button);
        passwordOkButton.setOnClickListener(new PasswordOkListener(this));

        amountLabel = rootView.findViewById(R.id.amount_label);
        // The casts require these transferData and sessionData fields to hold Strings, otherwise a
        // ClassCastException is thrown here.
        transactionType.setText((String) MoneyTransferActivity.transferData.b_4);
        accountType.setText((String) MoneyTransferActivity.transferData.c);
        transactionNumber.setText((String) MoneyTransferActivity.transferData.d);
        amount.setText((String) MoneyTransferActivity.transferData.e);
        totalCost.setText((String) MoneyTransferActivity.sessionData.c);
        // An empty notification number hides both the number row and the SMS cost row; f must be
        // non-null since its length is read.
        if (((String) MoneyTransferActivity.transferData.f).length() > 0) {
            notificationNumber.setText((String) MoneyTransferActivity.transferData.f);
            smsCost.setText((String) MoneyTransferActivity.sessionData.d);
        }
        else {
            notificationNumberHolder.setVisibility(View.GONE);
            smsCostHolder.setVisibility(View.GONE);
        }
        messageHolder.setText((String) MoneyTransferActivity.sessionData.b);
        // Looks up the country name by a linear scan of the activity's fragmentList, comparing
        // each CountryItem id as a string with the stored id, e.g. id 42 matches "42"; with no
        // match the name stays empty.
        String countryId = (String) MoneyTransferActivity.transferData.a_5;
        String item = "";
        for (int place = 0; place < ((MoneyTransferActivity) getActivity()).fragmentList.size(); ++place) {
            if (("" + ((CountryItem) ((MoneyTransferActivity) getActivity()).fragmentList.get(place)).id)
                    .equals(countryId)) {
                item = ((CountryItem) ((MoneyTransferActivity) getActivity()).fragmentList.get(place)).name;
                break;
            }
        }
        countryName.setText(item);
        // The label gets the current currency in parentheses, e.g. currency USD gives the amount
        // string followed by " (USD)".
        amountLabel.setText(getString(R.string.amount) + " ("
                + (String) ((TransferInfo) MoneyTransferActivity.transferClient.transferInfo).currency + ")");

        getActivity();
        return rootView;
    }
}
