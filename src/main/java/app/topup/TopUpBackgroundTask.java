/*
 * One AsyncTask type whose kind, fixed at construction, picks both the job and the type owner is
 * cast to. Kinds 0, 1 and 2 talk to the top-up server: 2 reconnects, clears cached results and
 * asks for the country list, 1 sends the amount request for the chosen operator and amount, and 0
 * sends the final top-up for the confirmed number. Kind 3 drains a JobIntentService's work, 4
 * derives codec flags from stored encoder names, 5 sends a money-transfer packet, and any other
 * kind loads phone contacts and the saved contact list. The lifecycle callbacks branch on the same
 * kind, and the top-up kinds replace the shared static progress dialog before running.
 */
package app.topup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;

import androidx.appcompat.widget.v_2;
import androidx.core.app.JobIntentService;

import app.codec.CodecUtils;
import app.contacts.ContactMap;
import app.dialog.CancelListener;
import app.dispatch.TopupSocketClient;
import logging.AppLog;
import app.media.UiTask;
import app.packet.PacketCodec;
import app.work.WorkItem;

import com.google.common.reflect.w_2;
import com.google.crypto.tink.internal.o0;
import com.ironsource.sdk.controller.z;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.topup.ConfirmTopUpActivity;
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.ContactLookup;
import com.elvalio.itelmobiledialer.util.TopupAmountInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import moneytransfer.ConfirmationFragment;

public final class TopUpBackgroundTask extends AsyncTask {

    /**
     * Owner type per kind in doInBackground: 0 ConfirmClickListener, 1 TopUpSubmitListener, 2
     * MobileTopUpActivity, 3 JobIntentService, 4 SharedPreferences, 5 ConfirmationFragment on its
     * failure path, others DialerService; a mismatched owner fails with ClassCastException.
     */
    public final int kind;

    public Object owner;

    /**
     * Leaves owner null, so for kind 4 it must be assigned before execute, since doInBackground
     * calls getString on it.
     */
    public TopUpBackgroundTask() {
        kind = 4;
    }

    private final void cleanup() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            case 0: {
                ConfirmTopUpActivity activity = ((ConfirmClickListener) owner).activity;
                // One connect attempt when disconnected, then a recheck; if it still fails the
                // else branch reports the failure instead of writing.
                if (!activity.client.isConnected2()) {
                    activity.client.connect();
                }
                if (activity.client.isConnected2()) {
                    TopupSocketClient client = activity.client;
                    Socket socket = (Socket) client.socket;
                    // Reads three cached server replies, operatorListResult, amountResult and
                    // countryListResult; all must be stored before this runs, as each is cast and
                    // dereferenced. The operator id is the index field of the pair at the
                    // activity's selectedIndex.
                    ArrayList operators = (ArrayList) ((w_2) client.operatorListResult).b_4;
                    int selectedIndex = activity.selectedIndex;
                    int operatorId = ((LabelIndexPair) operators.get(selectedIndex)).index;
                    String mobileNumber = activity.mobileNumber;
                    String amount = ((TopupAmountInfo) client.amountResult).topupAmount;
                    String userId = TopupSocketClient.userId;
                    String nonce = (String) ((o0) client.countryListResult).a_5;
                    // Digest input is nonce, user id and password concatenated in that order, the
                    // same scheme as the amount and operator-list requests.
                    StringBuilder digestInput = new StringBuilder();
                    digestInput.append(nonce);
                    digestInput.append(TopupSocketClient.userId);
                    digestInput.append(TopupSocketClient.password);
                    Object[] logArgs = new Object[0];
                    AppLog.logger.debug("sendDialerTopupRequest ", logArgs);
                    // Packet 269 fields: 802 operator id, 773 mobile number, 774 amount, 769 user
                    // id, 770 digest; begin must run before any put.
                    PacketCodec packet = new PacketCodec(269);
                    packet.begin();
                    packet.putInt(802, operatorId);
                    packet.putString(773, mobileNumber);
                    packet.putString(774, amount);
                    packet.putString(769, userId);
                    packet.putString(770, PacketCodec.digest(digestInput.toString()));
                    try {
                        OutputStream output = socket.getOutputStream();
                        byte[] encoded = PacketCodec.encode(packet.data);
                        output.write(encoded);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Object[] errorArgs = new Object[0];
                        AppLog.logger.error("while writing socket closed!!", errorArgs);
                    }
                } else {
                    // UI work goes through the activity's handler because doInBackground runs off
                    // the main thread; the wait dialog is dismissed first.
                    TopupSocketClient.progressDialog.dismiss();
                    activity.handler.post(new androidx.appcompat.app.o0(this, 19));
                }

                return null;
            }
            case 1: {
                MobileTopUpActivity activity = ((TopUpSubmitListener) owner).activity;
                if (!activity.client.isConnected2()) {
                    activity.client.connect();
                }
                if (activity.client.isConnected2()) {
                    // operatorIndex lives on the activity and is reset to 0, then advanced until a
                    // label matches the operator spinner's text; e.g. labels A, B, C with C
                    // selected stops at 2. With no match it ends at the list size and the get
                    // below throws IndexOutOfBoundsException.
                    activity.operatorIndex = 0;
                    ArrayList operators = (ArrayList) ((w_2) activity.client.operatorListResult).b_4;
                    Iterator iterator = operators.iterator();

                    while (iterator.hasNext()) {
                        if (((LabelIndexPair) iterator.next()).label.equals(activity.operatorSpinner.getSelectedItem().toString())) {
                            break;
                        }

                        ++activity.operatorIndex;
                    }

                    Socket socket = (Socket) activity.client.socket;
                    String mobileNumber = activity.mobileNumberInput.getText().toString();
                    int operatorId = ((LabelIndexPair) ((ArrayList) ((w_2) activity.client.operatorListResult).b_4).get(activity.operatorIndex)).index;
                    // amountId comes from d, a list of per-operator amount lists: with
                    // operatorIndex 1 and amount spinner position 2 it is the index of the third
                    // pair in the second inner list.
                    int amountId = ((LabelIndexPair) ((ArrayList) ((ArrayList) ((w_2) activity.client.operatorListResult).d).get(activity.operatorIndex)).get(activity.amountSpinner.getSelectedItemPosition())).index;
                    String userId = TopupSocketClient.userId;
                    String nonce = (String) ((o0) activity.client.countryListResult).a_5;
                    StringBuilder digestInput = new StringBuilder();
                    digestInput.append(nonce);
                    digestInput.append(TopupSocketClient.userId);
                    digestInput.append(TopupSocketClient.password);
                    Object[] logArgs = new Object[0];
                    AppLog.logger.debug("sendTopupAmountRequest ", logArgs);
                    // Packet 268 fields: 774 mobile number, 802 operator id, 803 amount id, 769
                    // user id, 770 digest.
                    PacketCodec packet = new PacketCodec(268);
                    packet.begin();
                    packet.putString(774, mobileNumber);
                    packet.putInt(802, operatorId);
                    packet.putInt(803, amountId);
                    packet.putString(769, userId);
                    packet.putString(770, PacketCodec.digest(digestInput.toString()));

                    try {
                        OutputStream output = socket.getOutputStream();
                        byte[] encoded = PacketCodec.encode(packet.data);
                        output.write(encoded);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Object[] errorArgs = new Object[0];
                        AppLog.logger.error("while writing socket closed!!", errorArgs);
                    }
                } else {
                    TopupSocketClient.progressDialog.dismiss();
                    activity.handler.post(new androidx.appcompat.app.o0(this, 21));
                }

                return null;
            }
            case 2: {
                MobileTopUpActivity activity = (MobileTopUpActivity) owner;
                // Connects unconditionally, then nulls all four cached results; anything that
                // casts them, such as kinds 0 and 1 or OperatorListTask, has to wait for fresh
                // replies after this request.
                activity.client.connect();
                TopupSocketClient client = activity.client;
                client.countryListResult = null;
                client.operatorListResult = null;
                client.amountResult = null;
                client.topupResult = null;
                if (client.isConnected2()) {
                    Socket socket = (Socket) activity.client.socket;
                    String userId = TopupSocketClient.userId;
                    Object[] logArgs = new Object[0];
                    AppLog.logger.debug("sendTopupCountryListRequest ", logArgs);
                    // The country list request carries only field 769 and no digest, while the
                    // other requests take their nonce from countryListResult.
                    PacketCodec packet = new PacketCodec(266);
                    packet.begin();
                    packet.putString(769, userId);

                    try {
                        // The packet is encoded twice; the first copy is only logged as a string.
                        AppLog.logger.debug(new String(PacketCodec.encode(packet.data)));
                        OutputStream output = socket.getOutputStream();
                        byte[] encoded = PacketCodec.encode(packet.data);
                        output.write(encoded);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Object[] errorArgs = new Object[0];
                        AppLog.logger.error("while writing socket closed!!", errorArgs);
                    }
                } else {
                    TopupSocketClient.progressDialog.dismiss();
                    activity.handler.post(new z(this, 10));
                    // On connection failure the activity is finished right after the runnable is
                    // posted.
                    activity.finish();
                }

                return null;
            }
            case 3: {
                // Drains work until none is left: items come from a via dequeue when a is set,
                // otherwise the head of list e is removed under its monitor so the size check and
                // removal happen together for code locking the same list. Each item gets
                // getIntent, then b(), then complete().
                while (true) {
                    JobIntentService service = (JobIntentService) owner;
                    WorkItem work;
                    if (service.a != null) {
                        work = service.a.dequeue();
                    } else {
                        ArrayList queue = service.e;
                        synchronized (queue) {
                            if (service.e.size() > 0) {
                                work = (WorkItem) service.e.remove(0);
                            } else {
                                work = null;
                            }
                        }
                    }

                    if (work == null) {
                        return null;
                    }

                    work.getIntent();
                    service.b();
                    work.complete();
                }
            }
            case 4: {
                SharedPreferences prefs = (SharedPreferences) owner;
                // "not_found" is the default when no name is stored: codecReady records whether an
                // H.264 encoder name is saved and codecTested whether an H.263 one is.
                String h264Encoder = prefs.getString("video_available_mediacodec_h264_encoder_name", "not_found");
                String h263Encoder = prefs.getString("video_available_mediacodec_h263_encoder_name", "not_found");
                boolean available;
                if (h264Encoder.equals("not_found")) {
                    available = false;
                } else {
                    available = true;
                }

                CodecUtils.codecReady = available;
                if (h263Encoder.equals("not_found")) {
                    available = false;
                } else {
                    available = true;
                }

                CodecUtils.codecTested = available;
                // Device models that get video_codec_library_ffmpeg selected as the next run's
                // H.264 codec when Build.MODEL matches one of them.
                ArrayList models = CodecUtils.entries;
                models.add("SM-G900F");
                models.add("SM-N915G");
                models.add("SM-G7102");
                models.add("SGH-T599N");
                models.add("LG-P716");
                models.add("SM-G355H");
                models.add("GT-18262");
                models.add("Symphony C6086");
                models.add("C6086");
                models.add("MediaPad 10 Link+");
                models.add("GT-I9082");
                models.add("SM-G531H");
                models.add("SM-J200H");
                String result;
                // With neither name stored, encoder settings are saved for video/avc and
                // video/3gpp and the result is "Executed", which makes onPostExecute recompute
                // both flags; otherwise the result is "Old" and the flags stay as set above.
                if (!CodecUtils.codecReady && !CodecUtils.codecTested) {
                    CodecUtils.saveEncoderSettings(prefs, "video/avc");
                    CodecUtils.saveEncoderSettings(prefs, "video/3gpp");
                    Object[] logArgs = new Object[]{Build.MODEL.toUpperCase()};
                    AppLog.logger.info("Device Model:  %s", logArgs);
                    int size = models.size();

                    for (int index = 0; index < size; ++index) {
                        Object model = models.get(index);
                        // Comparison ignores case by upper-casing both sides, so a Build.MODEL of
                        // sm-j200h matches SM-J200H; commit writes synchronously, which runs here
                        // off the main thread.
                        if (((String) model).toUpperCase().equals(Build.MODEL.toUpperCase())) {
                            prefs.edit().putString("video_selected_codec_for_next_run_for_h264", "video_codec_library_ffmpeg").commit();
                        }
                    }

                    result = "Executed";
                } else {
                    if (!CodecUtils.codecReady && !CodecUtils.codecTested) {
                        prefs.edit().putString("video_selected_codec_for_next_run_for_h264", "video_codec_library_ffmpeg").commit();
                    }

                    Object[] logArgs = new Object[]{Build.MODEL.toUpperCase()};
                    AppLog.logger.info("Device Model:  %s", logArgs);
                    int size = models.size();

                    for (int index = 0; index < size; ++index) {
                        Object model = models.get(index);
                        if (((String) model).toUpperCase().equals(Build.MODEL.toUpperCase())) {
                            prefs.edit().putString("video_selected_codec_for_next_run_for_h264", "video_codec_library_ffmpeg").commit();
                        }
                    }

                    result = "Old";
                }

                return result;
            }
            case 5: {
                if (MoneyTransferActivity.transferClient.isConnected()) {
                    Socket socket = (Socket) MoneyTransferActivity.transferClient.socket;
                    // The hash covers nonce, the user name and the password in that order. The user
                    // name is also sent alone as field 769.
                    String[] hashParts = new String[]{PacketCodec.nonce, androidx.profileinstaller.MoneyTransferClient.userName, androidx.profileinstaller.MoneyTransferClient.password};
                    v_2 transfer = MoneyTransferActivity.transferData;
                    ByteArray array = new ByteArray();
                    // The header is two fixed bytes followed by two zero placeholders that are
                    // overwritten with the length once every attribute is appended.
                    array.appendByte(4);
                    array.appendByte(136);
                    array.append(0);
                    array.append(0);
                    // Attribute order: 769 user name, 770 digest of hashParts, 1153 nonce, then
                    // the six transfer fields under 799, 1100, 611, 773, 774 and 810.
                    PacketCodec.appendAttribute(hashParts[1], array, 769);
                    PacketCodec.appendAttribute(PacketCodec.digest(hashParts), array, 770);
                    PacketCodec.appendAttribute(hashParts[0], array, 1153);
                    PacketCodec.appendAttribute((String) transfer.a_5, array, 799);
                    PacketCodec.appendAttribute((String) transfer.b_4, array, 1100);
                    PacketCodec.appendAttribute((String) transfer.c, array, 611);
                    PacketCodec.appendAttribute((String) transfer.d, array, 773);
                    PacketCodec.appendAttribute((String) transfer.e, array, 774);
                    PacketCodec.appendAttribute((String) transfer.f, array, 810);
                    int length = array.length;
                    byte[] bytes = array.arr;
                    // big-endian packet length in bytes 2 and 3
                    bytes[2] = (byte) (length >> 8 & 255);
                    // Example: a length of 300 (0x012C) gives byte 2 = 1 and byte 3 = 44.
                    bytes[3] = (byte) (length & 255);
                    PacketCodec.send(socket, array.getBytes());
                } else {
                    // Without a connection the money-transfer dialog is dismissed and a UiTask is
                    // posted to the ConfirmationFragment owner's handler.
                    androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                    ((ConfirmationFragment) owner).handler.post(new UiTask(this, 8));
                }
                return null;
            }
            default: {
                DialerService service = (DialerService) owner;
                Pattern pattern = ContactLookup.pattern;
                ContactMap contacts = new ContactMap(3);

                try {
                    // Queries every phone row, keeping the number column data1 and display_name; a
                    // missing column throws from getColumnIndexOrThrow and lands in the catch
                    // below.
                    if (service.getContentResolver() != null) {
                        Cursor cursor = service.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                        if (cursor != null) {
                            int numberColumn = cursor.getColumnIndexOrThrow("data1");
                            int nameColumn = cursor.getColumnIndexOrThrow("display_name");

                            while (cursor.moveToNext()) {
                                String number = "";
                                if (cursor.getString(numberColumn) != null) {
                                    // Characters matched by ContactLookup.pattern are removed;
                                    // rows whose number is null or empty after this are skipped.
                                    number = ContactLookup.pattern.matcher(cursor.getString(numberColumn)).replaceAll("");
                                }

                                if (number.length() > 0) {
                                    contacts.add(cursor.getString(nameColumn), number);
                                }
                            }

                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a SecurityException when contacts cannot be read, is
                    // logged, and the map built so far is still published below.
                    AppLog.logException(e);
                }

                DialerService.settingsState = contacts;

                try {
                    // Restores a serialized List from the app-private file LAST_CONTACT.txt; a
                    // missing file, bad stream or unknown class each leave an empty list instead.
                    ObjectInputStream stream = new ObjectInputStream(service.openFileInput("LAST_CONTACT.txt"));
                    DialerService.pendingItems = (List) stream.readObject();
                    stream.close();
                } catch (IOException e) {
                    DialerService.pendingItems = new ArrayList();
                } catch (Exception e) {
                    DialerService.pendingItems = new ArrayList();
                }

                try {
                    // Wakes one thread waiting on DialerService.lock only after settingsState and
                    // pendingItems are both assigned; any exception here is ignored.
                    Object lock = DialerService.lock;
                    synchronized (lock) {
                        lock.notify();
                    }
                } catch (Exception e) {
                }

                return null;
            }
        }
    }

    @Override
    public void onCancelled(Object result) {
        switch (kind) {
            // Kind 3 calls c() whether the task finishes or is cancelled; other kinds keep the
            // base behaviour.
            case 3:
                JobIntentService service = (JobIntentService) owner;
                service.c();
                return;
            default:
                super.onCancelled(result);
                return;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (kind) {
            case 3: {
                JobIntentService service = (JobIntentService) owner;
                service.c();
                return;
            }
            // Runs on the main thread; for "Executed" both flags are re-derived from the stored
            // names after doInBackground saved encoder settings, while "Old" leaves them
            // unchanged.
            case 4: {
                String status = (String) result;
                SharedPreferences prefs = (SharedPreferences) owner;
                if (status.equals("Executed")) {
                    String h264Encoder = prefs.getString("video_available_mediacodec_h264_encoder_name", "not_found");
                    String h263Encoder = prefs.getString("video_available_mediacodec_h263_encoder_name", "not_found");
                    CodecUtils.codecReady = !h264Encoder.equals("not_found");
                    CodecUtils.codecTested = !h263Encoder.equals("not_found");
                }

                return;
            }
            case 6:
                super.onPostExecute((Void) result);
                return;
            default:
                super.onPostExecute(result);
        }
    }

    @Override
    public void onPreExecute() {
        switch (kind) {
            case 0: {
                // Each top-up kind dismisses the shared static dialog before replacing it, so
                // progressDialog must already be non-null; the new dialog is shown on the owner's
                // activity.
                TopupSocketClient.progressDialog.dismiss();
                Context context = ((ConfirmClickListener) owner).activity;
                TopupSocketClient.progressDialog = ProgressDialog.show(context, "", context.getString(R.string.please_wait));
                TopupSocketClient.progressDialog.setCancelable(true);
                return;
            }
            case 1: {
                TopupSocketClient.progressDialog.dismiss();
                Context context = ((TopUpSubmitListener) owner).activity;
                TopupSocketClient.progressDialog = ProgressDialog.show(context, "", context.getString(R.string.please_wait));
                TopupSocketClient.progressDialog.setCancelable(true);
                return;
            }
            case 2: {
                TopupSocketClient.progressDialog.dismiss();
                Context context = (MobileTopUpActivity) owner;
                // This overload shows a non-indeterminate, cancelable dialog and attaches a
                // CancelListener built with this task, which runs when the user cancels.
                TopupSocketClient.progressDialog = ProgressDialog.show(context, "", context.getString(R.string.please_wait), false, true, new CancelListener(this, 1));
                TopupSocketClient.progressDialog.setCancelable(true);
                return;
            }
            // Kind 4 shows no dialog and skips the base call.
            case 4:
                return;
            case 6:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (kind) {
            case 4:
                return;
            default:
                super.onProgressUpdate(values);
        }
    }

    public TopUpBackgroundTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
