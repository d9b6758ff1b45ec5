/*
 * Asks the transfer server for the status of the transaction ids given at construction, over the
 * shared client socket. onPreExecute runs first and ensures a cancelable progress dialog is shown;
 * doInBackground then connects if needed, builds one request packet and sends it. The params
 * passed to execute are ignored. Every path that sends nothing dismisses the shared progress
 * dialog, while a sent request leaves it open.
 */
package moneytransfer;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;
import app.media.UiTask;
import app.packet.PacketCodec;

import java.net.Socket;

public final class MoneyTransferStatusTask extends AsyncTask<String, Void, Void> {
    public final MoneyTransferActivity activity;
    public final String[] parameters;

    public MoneyTransferStatusTask(MoneyTransferActivity moneyTransferActivity, String[] parameters) {
        this.activity = moneyTransferActivity;
        this.parameters = parameters;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(String[] params) {
        // A single connect attempt; if the client is still disconnected, the dialog is dismissed
        // and UiTask mode 3 is posted to the activity's handler.
        if (!MoneyTransferActivity.transferClient.isConnected()) {
            MoneyTransferActivity.transferClient.connect();
        }
        if (MoneyTransferActivity.transferClient.isConnected()) {
            String[] ids = this.parameters;
            // With no ids the dialog is dismissed and nothing is sent.
            if (ids.length > 0) {
                Socket socket = (Socket) MoneyTransferActivity.transferClient.socket;
                String username = androidx.profileinstaller.MoneyTransferClient.userName;
                String password = androidx.profileinstaller.MoneyTransferClient.password;
                AppLog.logger.trace("sendCheckMobileMoneyStatusRequest:", new Object[0]);
                String clientId = PacketCodec.nonce;
                // The password is used only inside the digest over nonce, username and password,
                // in that order; it is not itself placed in the packet.
                String[] digestParts = {clientId, username, password};
                ByteArray byteArray = new ByteArray(1500);
                // Two fixed header bytes, then two zero placeholders that are overwritten with the
                // length once the body is complete.
                byteArray.appendByte(1);
                byteArray.appendByte(14);
                byteArray.append(0).append(0);
                // Attributes go in a fixed order: username, digest, nonce, then one attribute per
                // id in array order.
                PacketCodec.appendAttribute(username, byteArray, 769);
                PacketCodec.appendAttribute(PacketCodec.digest(digestParts), byteArray, 770);
                PacketCodec.appendAttribute(clientId, byteArray, 1153);
                for (String id : ids) {
                    PacketCodec.appendAttribute(id, byteArray, 1165);
                }
                // Store the total packet length in the two header bytes
                byte[] bytes = byteArray.arr;
                int length = byteArray.length;
                // Big-endian 16-bit length; e.g. a 300-byte packet writes 0x01 then 0x2C, and
                // lengths above 65535 keep only their low 16 bits.
                bytes[2] = (byte) ((length >> 8) & 255);
                bytes[3] = (byte) (length & 255);
                PacketCodec.send(socket, byteArray.getBytes());
            } else {
                androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
            }
        } else {
            androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
            this.activity.handler.post(new UiTask(this, 3));
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // A dialog already showing is reused; otherwise the old one is dismissed and a new one
        // shown, so MoneyTransferClient.progressDialog must be non-null before the task starts.
        if (!androidx.profileinstaller.MoneyTransferClient.progressDialog.isShowing()) {
            androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
            MoneyTransferActivity moneyTransferActivity = activity;
            androidx.profileinstaller.MoneyTransferClient.progressDialog = ProgressDialog.show(moneyTransferActivity, moneyTransferActivity.getString(R.string.getting_data), activity.getString(R.string.please_wait));
        }
        // Applied to both the reused and the new dialog.
        androidx.profileinstaller.MoneyTransferClient.progressDialog.setCancelable(true);
    }
}
