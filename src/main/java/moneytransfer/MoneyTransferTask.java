/*
 * Runs server requests off the UI thread, choosing the request by mode: 0 sends a login with the
 * stored user name and password, 1 builds and sends a request carrying the user name, and any
 * other mode queues a new mode 0 task. Each mode first connects the shared transferClient if
 * needed. If there is still no connection, it dismisses the shared progress dialog and posts a
 * UiTask with a mode-specific code (4, 5 or 6) to the activity's handler. Only mode 0 shows a
 * progress dialog, in onPreExecute.
 */
package moneytransfer;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.util.ByteArray;

import app.media.UiTask;
import logging.AppLog;
import app.packet.PacketCodec;

import java.net.Socket;

public final class MoneyTransferTask extends AsyncTask<Void, Void, Void> {
    public final MoneyTransferActivity activity;
    public final int mode;

    public MoneyTransferTask(MoneyTransferActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Void doInBackground(Void[] voids) {
        switch (mode) {
            case 0 -> {
                // Connecting is attempted once; the second isConnected check decides between
                // sending and the failure path.
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    MoneyTransferActivity.transferClient.connect();
                }
                if (MoneyTransferActivity.transferClient.isConnected()) {
                    PacketCodec.sendLoginRequest((Socket) MoneyTransferActivity.transferClient.socket
                                    , androidx.profileinstaller.MoneyTransferClient.userName, androidx.profileinstaller.MoneyTransferClient.password);
                } else {
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    activity.handler.post(new UiTask(this, 4));
                }
                return null;
            }
            case 1 -> {
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    MoneyTransferActivity.transferClient.connect();
                }
                if (MoneyTransferActivity.transferClient.isConnected()) {
                    Socket socket = (Socket) MoneyTransferActivity.transferClient.socket;
                    String userName = androidx.profileinstaller.MoneyTransferClient.userName;
                    AppLog.logger.debug("sendCountryListRequest:", new Object[0]);
                    ByteArray array = new ByteArray();
                    array.appendByte(1);
                    array.appendByte(10);
                    // two placeholder bytes for the message length, filled in below
                    array.append(0).append(0);
                    PacketCodec.appendAttribute(userName, array, 769);
                    byte[] arr = array.arr;
                    int length = array.length;
                    // Writes the buffer length big-endian into bytes 2 and 3, e.g. a length of 300
                    // gives 1 and 44; only the low 16 bits are kept, so lengths above 65535 wrap.
                    arr[2] = (byte) (length >> 8 & 0xff);
                    arr[3] = (byte) (length & 0xff);
                    PacketCodec.send(socket, array.getBytes());
                } else {
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    activity.handler.post(new UiTask(this, 5));
                }
                return null;
            }
            default -> {
                if (!MoneyTransferActivity.transferClient.isConnected()) {
                    MoneyTransferActivity.transferClient.connect();
                }
                if (MoneyTransferActivity.transferClient.isConnected()) {
                    AppLog.logger.debug("sendDialerLoginRequest", new Object[0]);
                    // AsyncTask.execute must be called on the main thread, so the new mode 0 task
                    // is posted to the activity's handler instead of being started here in the
                    // background.
                    MoneyTransferTask task = new MoneyTransferTask(activity, 0);
                    activity.handler.post(() -> task.execute());
                }
                else {
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    activity.handler.post(new UiTask(this, 6));
                }
                return null;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // onPreExecute runs on the main thread inside execute; for mode 0 any dialog still showing
        // is closed first so only one stays open, then a cancelable one is shown.
        switch (mode) {
            case 0 -> {
                super.onPreExecute();
                if (androidx.profileinstaller.MoneyTransferClient.progressDialog != null &&
                        androidx.profileinstaller.MoneyTransferClient.progressDialog.isShowing())
                {
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                }
                androidx.profileinstaller.MoneyTransferClient.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.getting_data),
                        activity.getString(R.string.please_wait));
                androidx.profileinstaller.MoneyTransferClient.progressDialog.setCancelable(true);
            }
            default -> super.onPreExecute();
        }
    }
}
