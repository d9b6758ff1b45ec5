/*
 * Runs one of three network steps of a money transfer on a background thread, chosen by taskType.
 * Type 0 connects and sends the initial credential request, type 1 sends a service-type request
 * for the input fragment's selected country, and any other value sends the transfer request built
 * from the form. onPreExecute shows the shared progress dialog held in
 * MoneyTransferClient.progressDialog, and doInBackground writes to the socket of
 * MoneyTransferActivity.transferClient. onPostExecute turns a NOT_CONNECTED result into a
 * dismissed dialog and an alert. No reply is read here, so on success the dialog stays open after
 * onPostExecute.
 */
package moneytransfer;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.appcompat.widget.v_2;
import androidx.fragment.app.Fragment;
import androidx.profileinstaller.MoneyTransferClient;
import androidx.work.impl.model.n_2;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;
import logging.Logger;
import app.packet.PacketCodec;
import app.media.UiTask;

import java.net.Socket;

public final class MoneyTransferTask2 extends AsyncTask<Void, Void, String> {
    /**
     * 0, 1 or any other value; it selects the matching branch in each of the three callbacks.
     */
    public final int taskType;
    public final MoneyTransferInputFragment fragment;

    public MoneyTransferTask2(MoneyTransferInputFragment fragment, int taskType) {
        this.taskType = taskType;
        this.fragment = fragment;
    }

    @Override
    public final void onPreExecute() {
        // Each branch dismisses any dialog still held in MoneyTransferClient.progressDialog before showing a new one, so an
        // earlier dialog is not left on screen behind the new one.
        switch (taskType) {
            case 0: {
                Fragment fragment = this.fragment;
                super.onPreExecute();
                if (MoneyTransferClient.progressDialog != null && MoneyTransferClient.progressDialog.isShowing()) {
                    MoneyTransferClient.progressDialog.dismiss();
                }
                MoneyTransferClient.progressDialog = ProgressDialog.show(fragment.getActivity(), fragment.getString(R.string.getting_data), fragment.getString(R.string.please_wait));
                // Cancelable, so the back key can close the dialog while the task keeps running.
                MoneyTransferClient.progressDialog.setCancelable(true);
                break;
            }
            case 1: {
                MoneyTransferInputFragment fragment = this.fragment;
                super.onPreExecute();
                if (MoneyTransferClient.progressDialog != null && MoneyTransferClient.progressDialog.isShowing()) {
                    MoneyTransferClient.progressDialog.dismiss();
                }
                MoneyTransferClient.progressDialog = ProgressDialog.show(fragment.getActivity(), fragment.getString(R.string.getting_data), fragment.getString(R.string.please_wait));
                MoneyTransferClient.progressDialog.setCancelable(true);
                // Only type 1 flags the fragment as loading.
                fragment.loading = true;
                break;
            }
            default:
                super.onPreExecute();
                // While transferInProgress is set, the dialog already showing is kept rather than
                // replaced, so only one dialog appears for the whole exchange.
                if (MoneyTransferClient.progressDialog != null && MoneyTransferClient.progressDialog.isShowing() && !MoneyTransferInputFragment.transferInProgress) {
                    MoneyTransferClient.progressDialog.dismiss();
                }
                // Whatever happens with the dialog, the three spinner positions are then saved on
                // the activity as reportCount, reportPage and reportOffset. The input fragment
                // selects them again when it is reopened from the confirm fragment.
                if (MoneyTransferInputFragment.transferInProgress == false) {
                    MoneyTransferClient.progressDialog = ProgressDialog.show(this.fragment.getActivity(), this.fragment.getString(R.string.getting_data), this.fragment.getString(R.string.please_wait));
                    MoneyTransferClient.progressDialog.setCancelable(true);
                }
                ((MoneyTransferActivity) this.fragment.getActivity()).reportCount = this.fragment.countrySpinner.getSelectedItemPosition();
                ((MoneyTransferActivity) this.fragment.getActivity()).reportPage = this.fragment.transactionTypeSpinner.getSelectedItemPosition();
                ((MoneyTransferActivity) this.fragment.getActivity()).reportOffset = this.fragment.accountTypeSpinner.getSelectedItemPosition();
        }
    }

    @Override
    public final String doInBackground(Void... params) {
        switch (taskType) {
            case 0: {
                // connect is attempted whether or not a link exists; if it still fails,
                // NOT_CONNECTED is returned and onPostExecute turns it into an alert.
                MoneyTransferActivity.transferClient.connect();
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    return "NOT_CONNECTED";
                }
                // Set before the request is written, so a following transfer request keeps the
                // current dialog.
                MoneyTransferInputFragment.transferInProgress = true;
                Socket socket = (Socket) MoneyTransferActivity.transferClient.socket;
                PacketCodec.sendInitialRequest(socket, MoneyTransferClient.userName, MoneyTransferClient.password);
                return null;
            }
            case 1: {
                MoneyTransferInputFragment fragment = this.fragment;
                // Reconnects once if the link dropped, then gives up with NOT_CONNECTED if it is
                // still down.
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    AppLog.logger.log("not connected", new Object[0]);
                    MoneyTransferActivity.transferClient.connect();
                }
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    MoneyTransferClient.progressDialog.dismiss();
                    return "NOT_CONNECTED";
                }
                // A country id of 0 or less, the starting value, sends nothing and returns null.
                if (fragment.selectedCountryId > 0) {
                    Logger logger = AppLog.logger;
                    logger.log("requesting.. %s", Integer.valueOf(fragment.selectedCountryId));
                    Socket socket = (Socket) MoneyTransferActivity.transferClient.socket;
                    String[] credentials = new String[3];
                    String userName = MoneyTransferClient.userName;
                    String password = MoneyTransferClient.password;
                    String countryId = String.valueOf(fragment.selectedCountryId) + "";
                    logger.log("sendServiceTypeRequest:");
                    // credentials holds the nonce, user name and password in that order as the
                    // input to PacketCodec.digest; the nonce itself is also appended as its own
                    // attribute below.
                    String nonce = credentials[0] = PacketCodec.nonce;
                    credentials[1] = userName;
                    credentials[2] = password;
                    // two header bytes, then two bytes for the packet length that are filled in after the attributes
                    ByteArray packet = new ByteArray();
                    packet.appendByte(4);
                    packet.appendByte(132);
                    packet.append(0).append(0);
                    PacketCodec.appendAttribute(userName, packet, 769);
                    PacketCodec.appendAttribute(PacketCodec.digest(credentials), packet, 770);
                    PacketCodec.appendAttribute(nonce, packet, 1153);
                    PacketCodec.appendAttribute(countryId, packet, 799);
                    byte[] bytes = packet.arr;
                    int length = packet.length;
                    // The length covers the whole packet, including these four leading bytes, and
                    // is written high byte first; e.g. a 300-byte packet gives bytes[2] = 1 and
                    // bytes[3] = 44.
                    bytes[2] = (byte) (length >> 8 & 0xff);
                    bytes[3] = (byte) (length & 0xff);
                    PacketCodec.send(socket, packet.getBytes());
                    return null;
                }
                return null;
            }
            default: {
                MoneyTransferInputFragment fragment = this.fragment;
                // Unlike type 1, this branch does not reconnect; a closed link returns
                // NOT_CONNECTED at once.
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    return "NOT_CONNECTED";
                }
                if (MoneyTransferActivity.transferClient.isConnected()) {
                    // Every field of both shared objects is first reset to empty, so when a
                    // spinner has no selection they stay blank instead of keeping the previous
                    // transfer's values.
                    n_2 session = MoneyTransferActivity.sessionData;
                    if (session != null) {
                        session.a_5 = "";
                        session.b = "";
                        session.c = "";
                    }
                    v_2 details = MoneyTransferActivity.transferData;
                    if (details != null) {
                        details.a_5 = "";
                        details.b_4 = "";
                        details.c = "";
                        details.d = "";
                        details.e = "";
                        details.f = "";
                        // Only when both spinners have a selection are the copied values taken
                        // from the form, from accountNumber and from pin, with the country id
                        // turned into text.
                        if (fragment.transactionTypeSpinner.getSelectedItem() != null && fragment.accountTypeSpinner.getSelectedItem() != null) {
                            MoneyTransferActivity.transferData.a_5 = fragment.selectedCountryId + "";
                            MoneyTransferActivity.transferData.c = fragment.accountTypeSpinner.getSelectedItem().toString();
                            MoneyTransferActivity.transferData.b_4 = fragment.transactionTypeSpinner.getSelectedItem().toString();
                            MoneyTransferActivity.transferData.e = fragment.amountField.getText().toString();
                            MoneyTransferActivity.transferData.d = fragment.accountNumber;
                            MoneyTransferActivity.transferData.f = fragment.pin;
                        }
                    }
                    // The request needs both spinner selections; without them nothing is sent and
                    // the task returns null, leaving the dialog open.
                    if (fragment.transactionTypeSpinner.getSelectedItem() != null && fragment.accountTypeSpinner.getSelectedItem() != null) {
                        // Only a masked placeholder is logged here, not the pin.
                        AppLog.logger.log("Password:  %s", "****");
                        // A null pin is sent as an empty string; the other arguments are the same
                        // in both calls.
                        if (fragment.pin != null) {
                            PacketCodec.sendTransferRequest((Socket) MoneyTransferActivity.transferClient.socket, MoneyTransferClient.userName, MoneyTransferClient.password, String.valueOf(fragment.selectedCountryId) + "", fragment.transactionTypeSpinner.getSelectedItem().toString(), fragment.accountTypeSpinner.getSelectedItem().toString(), fragment.amountField.getText().toString(), fragment.pin);
                        } else {
                            PacketCodec.sendTransferRequest((Socket) MoneyTransferActivity.transferClient.socket, MoneyTransferClient.userName, MoneyTransferClient.password, String.valueOf(fragment.selectedCountryId) + "", fragment.transactionTypeSpinner.getSelectedItem().toString(), fragment.accountTypeSpinner.getSelectedItem().toString(), fragment.amountField.getText().toString(), "");
                        }
                    }
                } else {
                    MoneyTransferClient.progressDialog.dismiss();
                    fragment.handler.post(new UiTask(this, 9));
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(String result) {
        // Each branch handles only NOT_CONNECTED, by dismissing the dialog if it is showing and
        // showing the connection-closed alert; any other result, including null, does nothing.
        switch (taskType) {
            case 0: {
                super.onPostExecute(result);
                if ("NOT_CONNECTED".equals(result)) {
                    if (MoneyTransferClient.progressDialog != null && MoneyTransferClient.progressDialog.isShowing()) {
                        MoneyTransferClient.progressDialog.dismiss();
                    }
                    MoneyTransferInputFragment.showAlert(this.fragment, this.fragment.getString(R.string.connection_closed_alert));
                    return;
                }
                break;
            }
            case 1: {
                super.onPostExecute(result);
                if (result != null && result.equals("NOT_CONNECTED")) {
                    if (MoneyTransferClient.progressDialog != null && MoneyTransferClient.progressDialog.isShowing()) {
                        MoneyTransferClient.progressDialog.dismiss();
                    }
                    MoneyTransferInputFragment.showAlert(this.fragment, this.fragment.getString(R.string.connection_closed_alert));
                    return;
                }
                break;
            }
            default:
                super.onPostExecute(result);
                if ("NOT_CONNECTED".equals(result)) {
                    if (MoneyTransferClient.progressDialog != null && MoneyTransferClient.progressDialog.isShowing()) {
                        MoneyTransferClient.progressDialog.dismiss();
                    }
                    MoneyTransferInputFragment.showAlert(this.fragment, this.fragment.getString(R.string.connection_closed_alert));
                    return;
                }
        }
    }
}
