package app.topup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.o0;

import logging.AppLog;
import app.packet.PacketCodec;
import app.dispatch.TopupSocketClient;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity;

import java.net.Socket;
import java.util.Arrays;

/**
 * Background {@link AsyncTask} driving {@link TopUpLogReportActivity}'s
 * Top-Up report flow.
 *
 * <p>The work is selected via a {@code mode} integer set by the
 * constructor:</p>
 *
 * <ul>
 *   <li><strong>{@code mode == 0}</strong> &mdash; connects the socket
 *       client if needed and opens {@link MobileTopUpActivity};</li>
 *   <li><strong>any other mode</strong> &mdash; connects if needed and
 *       sends a status request for all pending numbers. When there are
 *       no pending numbers the progress dialog is dismissed.</li>
 * </ul>
 *
 * <p>With {@code mode == 1} a cancelable progress dialog is shown before
 * the work starts.</p>
 */
public final class TopUpStatusTask extends AsyncTask<Object, Object, Object> {

    /**
     * Mode discriminator. Values are documented above.
     */
    public final int mode;

    /**
     * Supplies the socket client, the pending numbers and the handler used by both modes.
     */
    public final TopUpLogReportActivity activity;

    public TopUpStatusTask(TopUpLogReportActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The params are ignored and the result is always null. Both branches connect only when not
     * connected, then test again, because connect() can leave the client unconnected.
     */
    @Override
    public final Object doInBackground(Object... params) {
        switch (mode) {
            // Connect if needed, then open the top-up screen.
            case 0: {
                TopUpLogReportActivity activity = this.activity;
                if (!activity.socketClient.isConnected2()) {
                    activity.socketClient.connect();
                }

                if (activity.socketClient.isConnected2()) {
                    activity.startActivity(
                            new Intent(activity,
                                    MobileTopUpActivity.class));
                } else {
                    // Only this failure path dismisses the dialog here. The follow-up goes through
                    // activity.handler because doInBackground runs off the UI thread.
                    TopupSocketClient.progressDialog.dismiss();
                    activity.handler.post(new o0(this, 22));
                }

                break;
            }
            // Ask the server for the status of every pending entry.
            default: {
                TopUpLogReportActivity activity = this.activity;
                if (!activity.socketClient.isConnected2()) {
                    activity.socketClient.connect();
                }

                if (activity.socketClient.isConnected2()) {
                    // With no pending numbers nothing is sent and the dialog is dismissed at once.
                    // Otherwise it stays open until the status broadcast handled in
                    // TopUpStatusReceiver dismisses it.
                    if (activity.pendingNumbers.length > 0) {
                        Socket socket = (Socket) activity.socketClient.socket;
                        String userId = TopupSocketClient.userId;
                        // Logs the whole array as one string, e.g. "[a, b]".
                        String pendingNumbersStr = Arrays.toString(activity.pendingNumbers);
                        String ver = pendingNumbersStr;
                        AppLog.logger.info("sendCheckTopupStatusRequest  %s", (Object) ver);
                        PacketCodec packet = new PacketCodec(270);
                        // Packet 270 holds one 784 string per pending number, in array order,
                        // followed by a single 769 string holding the user id.
                        packet.begin();

                        int index = 0;
                        while (index < activity.pendingNumbers.length) {
                            String pendingNumber = activity.pendingNumbers[index];
                            packet.putString(784, pendingNumber);
                            ++index;
                        }

                        packet.putString(769, userId);
                        // A failed write is only logged. This path does not dismiss the progress
                        // dialog.
                        try {
                            socket.getOutputStream().write(PacketCodec.encode(packet.buffer));
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.logger.warn("while writing socket closed!!");
                        }
                    } else {
                        TopupSocketClient.progressDialog.dismiss();
                    }
                } else {
                    TopupSocketClient.progressDialog.dismiss();
                    activity.handler.post(new o0(this, 24));
                }

                break;
            }
        }

        return null;
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            // Replace any open progress dialog with a cancelable one.
            case 1: {
                TopUpLogReportActivity activity = this.activity;
                // TopupSocketClient.progressDialog is a shared static field, and it must be non-null
                // here. The old dialog is dismissed before the field is overwritten, so only one
                // dialog stays showing.
                TopupSocketClient.progressDialog.dismiss();
                TopupSocketClient.progressDialog =
                        ProgressDialog.show(activity, activity.getString(R.string.getting_data),
                                activity.getString(R.string.please_wait));
                // Cancelable, so the user can leave the wait before a response arrives.
                TopupSocketClient.progressDialog.setCancelable(true);
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }
}
