/*
 * Keeps one shared client that opens a TCP socket to host and port and reads length-framed
 * messages from it. Each known message type becomes a result object stored in a field, plus a
 * broadcast sent through the application context. getInstance creates the singleton and rebinds it
 * to the calling activity; connect opens the socket and starts the WorkerThread that disconnect
 * later interrupts; handleMessage walks attribute lists whose bounds attributeFits checks. The
 * challenge string that the login-challenge and country-list branches save in lastValue is hashed
 * with the credentials for every reply. The same object also tracks an audio output device in
 * statusOrDevice and pushes changed capabilities to a player on that player's playback looper.
 */
package app.dispatch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.os.Looper;

import app.ads2.ConcatHelper;
import app.packet.PacketCodec;
import logging.AppLog;
import logging.Logger;
import app.selection.SelectionState;
import app.topup.LabelIndexPair;
import app.topup.TextTriple;
import app.topup.WorkerThread;
import app.util.MediaUtil;
import app.version.AudioSinkListener;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.TopupAmountInfo;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

public final class TopupSocketClient {
    /**
     * Shared instance set by the first getInstance call; while it is null, isConnected2 reports
     * false.
     */
    public static TopupSocketClient instance;
    /**
     * Holds the latest activity handed to getInstance. handleMessage casts it to BaseActivity to
     * broadcast, while updateSelectedOutput casts it to DispatchCallback and reads its target.
     */
    public Object context;
    public Object readerThread;
    /**
     * userId and password are joined with the server challenge to form each digest sent back. host
     * and port are read by connect and by the log lines.
     */
    public static String userId = "";
    public static String password = "";
    public static String host = "";
    public static int port = 0;
    /**
     * Created once, with the first activity passed to getInstance. It is dismissed on a failed
     * login and on an unknown response type.
     */
    public static ProgressDialog progressDialog;
    public Object socket = null;
    /**
     * Holds either the last challenge String, set by the 271 and 522 branches, or the last
     * AudioCapabilities from updateSelectedOutput. The digest code casts it back to String.
     */
    public Object lastValue = null;
    public Object operatorListResult;
    public Object amountResult;
    /**
     * Holds either the status list from a 526 message or the current AudioDeviceHolder;
     * onAudioDeviceChanged uses instanceof to tell them apart.
     */
    public Object statusOrDevice;
    public Object countryListResult;
    /**
     * Set true by getInstance and connect, and cleared by disconnect and by an unknown response.
     * updateSelectedOutput does nothing while it is false.
     */
    public boolean connected;
    public Object topupResult;

    /**
     * The first call creates the singleton with every field reset. Each call then rebinds context
     * to the given activity and returns the same instance.
     */
    public static TopupSocketClient getInstance(BaseActivity baseActivity) {
        TopupSocketClient topupSocketClient;
        if (instance == null) {
            instance = new TopupSocketClient();

            instance.socket = null;
            instance.context = null;
            instance.lastValue = null;
            instance.countryListResult = null;
            instance.operatorListResult = null;
            instance.amountResult = null;
            instance.topupResult = null;
            instance.statusOrDevice = null;
            // connected starts true, so updateSelectedOutput can act before any connect.
            instance.connected = true;
            instance.readerThread = null;
            // Only the first call builds the dialog, so it stays tied to the first activity even
            // after context moves to another one.
            progressDialog = new ProgressDialog(baseActivity);
        }

        topupSocketClient = instance;
        topupSocketClient.context = baseActivity;
        return topupSocketClient;
    }

    /**
     * Closes only a non-null, open socket; otherwise it just logs a warning.
     */
    public void disconnect() {

        if (this.socket != null && !((Socket) this.socket).isClosed()) {
            Logger logger = AppLog.logger;
            logger.info(ConcatHelper.appendAndBuild(new StringBuilder("Clossing Connection ").append(host).append(" on "), port, "..."));
            try {
                // connected is cleared and the reader thread interrupted before the socket is
                // closed. If close throws, socket keeps its reference and the error is only
                // logged.
                this.connected = false;
                ((WorkerThread) this.readerThread).interrupt();

                ((Socket) this.socket).close();
                this.socket = null;
                logger.debug("Connection Closed");
            } catch (Exception e) {
                AppLog.logger.error("Connection not Closed");
                e.printStackTrace();
            }
        } else {
            AppLog.logger.warn("Connection already closed.. Nothing to do..");
        }
    }

    /**
     * Opens a new socket only when isConnected2 reports no live connection.
     */
    public void connect() {
        try {
            if (isConnected2()) {
                AppLog.logger.warn("Already connected.. Doing nothing..");
                return;
            }
            Logger logger = AppLog.logger;
            logger.info("Connecting to " + host + " on " + port + "...");
            // The Socket constructor connects synchronously and throws IOException on failure. In
            // that case socket, connected and readerThread keep their earlier values and the error
            // is only logged.
            this.socket = new Socket(host, port);
            this.connected = true;
            // The thread started here is stored in readerThread so that disconnect can interrupt
            // it.
            WorkerThread workerThread = new WorkerThread(this, 0);
            this.readerThread = workerThread;
            workerThread.start();
            logger.debug("Connected");
        } catch (IOException e) {
            AppLog.logger.error("Not Connected");
            e.printStackTrace();
        }
    }

    /**
     * True only when the singleton exists and socket is non-null, open and connected, with neither
     * its input nor its output shut down.
     */
    public boolean isConnected2() {


        if (instance == null || this.socket == null || ((Socket) this.socket).isClosed() || !((Socket) this.socket).isConnected() || ((Socket) this.socket).isInputShutdown() || ((Socket) this.socket).isOutputShutdown()) {
            return false;
        }

        return true;
    }

    /**
     * Pushes new audio capabilities to the player held by context. A repeat of lastValue, or any
     * call while connected is false, returns without effect.
     */
    public void updateSelectedOutput(AudioCapabilities audioCapabilities) {
        if (this.connected && !audioCapabilities.equals(this.lastValue)) {
            // lastValue is updated before the looper check, so a call that then throws still
            // counts as seen, and the same value is ignored next time.
            this.lastValue = audioCapabilities;
            AudioPlayer player = (AudioPlayer) ((DispatchCallback) this.context).target;

            Looper currentLooper = Looper.myLooper();
            Looper looper = player.playbackLooper;
            // Must run on the player's playback looper; otherwise it throws IllegalStateException
            // naming both threads, for example "Current looper (main) is not the playback looper
            // (null)" when the player has no looper.
            if (looper != currentLooper) {
                String playbackName;
                if (looper == null) {
                    playbackName = "null";
                } else {
                    String name = looper.getThread().getName();
                    playbackName = name;
                }

                String currentName;
                if (currentLooper == null) {
                    currentName = "null";
                } else {
                    String name = currentLooper.getThread().getName();
                    currentName = name;
                }

                throw new IllegalStateException(ConcatHelper.concat("Current looper (", currentName, ") is not the playback looper (", playbackName, ")"));
            }
            // The player is updated, and its listener reached, only when these capabilities differ
            // from the player's own copy.
            if (!audioCapabilities.equals(player.audioCapabilities)) {
                player.audioCapabilities = audioCapabilities;
                AudioSinkListener listener = player.listener;
                if (listener != null) {
                    androidx.media3.exoplayer.e_2 renderer = (PlaybackRenderer) listener.renderer;
                    SelectionState selectionState;
                    // The renderer's q is read under the lock on renderer.a; a null result ends
                    // the call here.
                    synchronized (renderer.a) {
                        selectionState = renderer.q;
                    }
                    if (selectionState == null) {

                        return;
                    }
                    synchronized (selectionState.lock) {
                        // getClass() here only forces a NullPointerException, inside the selection
                        // lock, when callback is null.
                        selectionState.callback.getClass();
                        return;
                    }
                }
            }

            return;
        }

    }

    /**
     * Reads one framed message: two bytes of type, two bytes of total length counting those four
     * header bytes, then the body. All of it is returned as one array.
     */
    public byte[] readMessage() throws IOException {
        int offset = 0;
        byte[] typeBytes = new byte[2];
        // readFully blocks until both bytes arrive and throws EOFException if the stream ends
        // first. DataInputStream keeps no buffer, so a new wrapper per read loses no bytes.
        new DataInputStream(((Socket) this.socket).getInputStream()).readFully(typeBytes, 0, 2);
        Logger logger = AppLog.logger;
        int messageType = PacketCodec.readShort(0, typeBytes);
        logger.verbose("ReadData: Type :  %s", messageType);
        byte[] lengthBytes = new byte[2];
        new DataInputStream(((Socket) this.socket).getInputStream()).readFully(lengthBytes, 0, 2);
        // The length field counts the header, so a value of 12 gives an 8-byte body and a 12-byte
        // result.
        byte[] body = new byte[PacketCodec.readShort(0, lengthBytes) - 4];
        // read may return fewer bytes than asked, so the loop keeps reading at the advanced offset
        // until the body is full. A return of -1 means the stream ended mid-message.
        while (true) {
            int length = body.length;
            if (offset >= length) {
                break;
            }
            int read = ((Socket) this.socket).getInputStream().read(body, offset, length - offset);
            if (read < 0) {
                throw new EOFException();
            }
            offset += read;
        }
        Logger logger2 = AppLog.logger;
        // The header is copied back in front of the body, so the result has the layout
        // handleMessage reads: type at 0, length at 2, attributes from 4.
        byte[] message = new byte[body.length + 4];
        System.arraycopy(typeBytes, 0, message, 0, 2);
        System.arraycopy(lengthBytes, 0, message, 2, 2);
        int bodyLength = body.length;
        System.arraycopy(body, 0, message, 4, bodyLength);
        logger2.verbose("ReadData: Returnig :  %s", new String(message));
        return message;
    }

    /**
     * An attribute is a two-byte type, a two-byte length and that many value bytes; it fits only
     * when header and value lie inside the array. For a 10-byte message, offset 4 with length 2
     * fits (4+4+2=10), but length 3 does not.
     */
    private static boolean attributeFits(byte[] message, int offset) {
        if (offset < 0 || offset + 4 > message.length) {
            return false;
        }
        int attrLength = PacketCodec.readShort(offset + 2, message);
        return attrLength >= 0 && offset + 4 + attrLength <= message.length;
    }

    /**
     * Dispatches on the type at offset 0. Each parser walks attributes from offset 4 up to the
     * length field at offset 2, stops early when attributeFits fails, and skips attribute types it
     * does not know.
     */
    public void handleMessage(byte[] message) {
        int messageType = PacketCodec.readShort(0, message);
        Intent intent = new Intent();
        AppLog.logger.info("Message Type:  %s", Integer.toHexString(messageType));
        String password1 = "";
        // This is the branch the log calls the login challenge. The last attribute 770 wins, and
        // with none the challenge stays empty.
        if (messageType == 271) {
            AppLog.logger.debug("processLoginChallengeRequest");
            int totalLength = PacketCodec.readShort(2, message);
            int attrLength;
            // offset grows by 4 inside the body and by attrLength in the update, so each step
            // moves 4 + attrLength bytes, the same as the other parsers.
            for (int offset = 4; offset < totalLength; offset += attrLength) {
                if (!attributeFits(message, offset)) {
                    break;
                }
                int attrType = PacketCodec.readShort(offset, message);
                attrLength = PacketCodec.readShort(offset + 2, message);
                offset += 4;
                if (attrType == 770) {
                    password1 = new String(PacketCodec.slice(offset, attrLength, message));
                    AppLog.logger.debug("Password :  %s", password1);
                }
            }
            // Stored so that this reply and any later packets from the 525 and unknown-type
            // branches hash the same challenge.
            this.lastValue = password1;
            AppLog.logger.info("Login challenge password:  %s", password1);
            Socket sock = (Socket) this.socket;
            // The reply is the digest of challenge + userId + password, sent as attribute 770 of a
            // new packet of type 527. A write error is logged and the method returns.
            String response = PacketCodec.digest(((String) this.lastValue) + userId + password);
            Logger logger = AppLog.logger;
            logger.debug("sendLoginChallengeResponse ");
            PacketCodec packetCodec = new PacketCodec(527);
            packetCodec.start();
            packetCodec.addAttribute(770, response);
            try {
                sock.getOutputStream().write(PacketCodec.encode(packetCodec.attributes));
                return;
            } catch (Exception writeError) {
                writeError.printStackTrace();
                AppLog.logger.error("while writing socket closed!!");
                return;
            }
        } else if (messageType != 522) {
            if (messageType == 523) {
                AppLog.logger.debug("processTopupOperatorListResponse");
                com.google.common.reflect.w_2 operatorListResponse = new com.google.common.reflect.w_2(14, false);
                operatorListResponse.c = "";
                operatorListResponse.b_4 = new ArrayList<>();
                operatorListResponse.d = new ArrayList<>();
                ArrayList<LabelIndexPair> topupList = new ArrayList<>();
                int totalLength = PacketCodec.readShort(2, message);
                int offset = 4;
                while (offset < totalLength) {
                    if (!attributeFits(message, offset)) {
                        break;
                    }
                    int attrType = PacketCodec.readShort(offset, message);
                    int attrLength = PacketCodec.readShort(offset + 2, message);
                    // The currency comes from attribute 776, and the last one wins.
                    if (attrType == 776) {
                        String currency = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        operatorListResponse.c = currency;
                        AppLog.logger.debug("Currency :  %s", currency);
                    } else if (attrType == 772 && attrLength >= 2) {
                        topupList = new ArrayList<>();
                        int operatorId = PacketCodec.readShort(offset + 4, message);
                        String operatorName = new String(PacketCodec.slice(offset + 6, attrLength - 2, message));
                        AppLog.logger.debug("Operator Name :  %s", operatorName);
                        ((ArrayList) operatorListResponse.b_4).add(new LabelIndexPair(operatorId, operatorName));
                        ((ArrayList) operatorListResponse.d).add(topupList);
                    } else if (attrType == 787 && attrLength >= 2) {
                        // Each 787 goes into the list of the most recent 772. Any that come before
                        // the first 772 land in the starting list, which is not added to d.
                        int topupId = PacketCodec.readShort(offset + 4, message);
                        String topupName = new String(PacketCodec.slice(offset + 6, attrLength - 2, message));
                        AppLog.logger.debug("TopUp Name :  %s", topupName);
                        topupList.add(new LabelIndexPair(topupId, topupName));
                    }
                    // Advances past header and value; for example, an attribute of length 6 at
                    // offset 4 moves offset to 14.
                    offset += attrLength + 4;
                }
                // The result is stored before the broadcast, so operatorListResult is already set
                // when the intent goes out.
                this.operatorListResult = operatorListResponse;
                intent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_OPERATOR_LIST");
                ((BaseActivity) this.context).getApplicationContext().sendBroadcast(intent);
            } else if (messageType == 524) {
                AppLog.logger.debug("processTopupAmountResponse");
                TopupAmountInfo topupAmountInfo = new TopupAmountInfo(1);
                topupAmountInfo.balanceStatus = "";
                topupAmountInfo.statusMessage = "";
                topupAmountInfo.originalCost = "";
                topupAmountInfo.topupAmount = "";
                topupAmountInfo.systemCurrency = "";
                int totalLength = PacketCodec.readShort(2, message);
                int attrLength;
                // Each of the five known types fills one string field. A missing one stays empty,
                // and a repeated one keeps its last value.
                for (int offset = 4; offset < totalLength; offset += 4 + attrLength) {
                    if (!attributeFits(message, offset)) {
                        break;
                    }
                    int attrType = PacketCodec.readShort(offset, message);
                    attrLength = PacketCodec.readShort(offset + 2, message);
                    if (attrType == 800) {
                        String balanceStatus = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupAmountInfo.balanceStatus = balanceStatus;
                        AppLog.logger.debug("Balance Status :  %s", balanceStatus);
                    } else if (attrType == 795) {
                        String statusMessage = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupAmountInfo.statusMessage = statusMessage;
                        AppLog.logger.debug("Status Message :  %s", statusMessage);
                    } else if (attrType == 778) {
                        String originalCost = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupAmountInfo.originalCost = originalCost;
                        AppLog.logger.debug("Org cost :  %s", originalCost);
                    } else if (attrType == 774) {
                        String topupAmount = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupAmountInfo.topupAmount = topupAmount;
                        AppLog.logger.debug("Top up Amount :  %s", topupAmount);
                    } else if (attrType == 804) {
                        String systemCurrency = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupAmountInfo.systemCurrency = systemCurrency;
                        AppLog.logger.debug("System Currency :  %s", systemCurrency);
                    }
                }
                this.amountResult = topupAmountInfo;
                intent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT");
                ((BaseActivity) this.context).getApplicationContext().sendBroadcast(intent);
            } else if (messageType == 525) {
                AppLog.logger.debug("processDialerTopupResponse");
                TextTriple dialerTopupResponse = new TextTriple();
                int totalLength = PacketCodec.readShort(2, message);
                int attrLength;
                // Attributes 784, 791 and 795 fill label, value and extra; 798 is only logged.
                for (int offset = 4; offset < totalLength; offset += 4 + attrLength) {
                    if (!attributeFits(message, offset)) {
                        break;
                    }
                    int attrType = PacketCodec.readShort(offset, message);
                    attrLength = PacketCodec.readShort(offset + 2, message);
                    if (attrType == 784) {
                        String topupId = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        dialerTopupResponse.label = topupId;
                        AppLog.logger.debug("Top up ID :  %s", topupId);
                    } else if (attrType == 791) {
                        String statusId = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        dialerTopupResponse.value = statusId;
                        AppLog.logger.debug("Status id :  %s", statusId);
                    } else if (attrType == 798) {
                        String statusType = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        AppLog.logger.debug("Status Type :  %s", statusType);
                    } else if (attrType == 795) {
                        String statusMessage = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        dialerTopupResponse.extra = statusMessage;
                        AppLog.logger.debug("Status Message :  %s", statusMessage);
                    }
                }
                this.topupResult = dialerTopupResponse;
                intent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP");
                ((BaseActivity) this.context).getApplicationContext().sendBroadcast(intent);
                // After the broadcast, a packet carrying userId and the same challenge digest is
                // sent while still connected, and the client disconnects either way.
                if (isConnected2()) {
                    PacketCodec.send((Socket) this.socket, userId, PacketCodec.digest(((String) this.lastValue) + userId + password));
                }
                disconnect();
            } else if (messageType == 526) {
                AppLog.logger.debug("processCheckTopupStatusResponse");
                ArrayList statusList = new ArrayList();
                TextTriple topupStatusResponse = new TextTriple();
                int totalLength = PacketCodec.readShort(2, message);
                int attrLength;
                for (int offset = 4; offset < totalLength; offset += 4 + attrLength) {
                    if (!attributeFits(message, offset)) {
                        break;
                    }
                    int attrType = PacketCodec.readShort(offset, message);
                    attrLength = PacketCodec.readShort(offset + 2, message);
                    // Each 784 starts a new record, and a record joins statusList only when its
                    // 795 arrives. A record without one is left out, and a second 795 adds it
                    // again.
                    if (attrType == 784) {
                        topupStatusResponse = new TextTriple();
                        String topupId = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupStatusResponse.label = topupId;
                        AppLog.logger.debug("Top up ID :  %s", topupId);
                    } else if (attrType == 791) {
                        String statusId = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupStatusResponse.value = statusId;
                        AppLog.logger.debug("Status id :  %s", statusId);
                    } else if (attrType == 798) {
                        String statusType = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        AppLog.logger.debug("Status Type :  %s", statusType);
                    } else if (attrType == 795) {
                        String statusMessage = new String(PacketCodec.slice(offset + 4, attrLength, message));
                        topupStatusResponse.extra = statusMessage;
                        AppLog.logger.debug("Status Message :  %s", statusMessage);
                        statusList.add(topupStatusResponse);
                    }
                }
                // The list replaces any AudioDeviceHolder held in statusOrDevice.
                this.statusOrDevice = statusList;
                intent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS");
                ((BaseActivity) this.context).getApplicationContext().sendBroadcast(intent);
            } else if (messageType == 514) {
                // A login failure dismisses the dialog before broadcasting; this branch leaves the
                // connection open.
                progressDialog.dismiss();
                AppLog.logger.info("Login Failed");
                intent.setAction("com.elvalio.itelmobiledialer.topup.LOGIN_FAILED");
                ((BaseActivity) this.context).getApplicationContext().sendBroadcast(intent);
                AppLog.logger.info("Login Failed broadcast Message Sent");
            } else {
                AppLog.logger.warn("Unknown Response :  %s", Integer.toHexString(messageType));
                // Any other type clears connected, sends the same packet as the 525 branch when
                // still connected, disconnects and dismisses the dialog.
                this.connected = false;
                if (isConnected2()) {
                    PacketCodec.send((Socket) this.socket, userId, PacketCodec.digest(((String) this.lastValue) + userId + password));
                }
                disconnect();
                progressDialog.dismiss();
            }
        } else {
            // Type 522, logged as the country list. Attribute 770 supplies the challenge saved
            // into lastValue for later digests, and each 775 adds an id/name pair; with no 770,
            // lastValue becomes the empty string.
            AppLog.logger.debug("processTopupCountryListResponse");
            com.google.crypto.tink.internal.o0 topupCountryListResponse = new com.google.crypto.tink.internal.o0();
            topupCountryListResponse.a_5 = "";
            topupCountryListResponse.b = new ArrayList<>();
            int totalLength = PacketCodec.readShort(2, message);

            int offset = 4;
            while (offset < totalLength) {
                if (!attributeFits(message, offset)) {
                    break;
                }
                int attrType = PacketCodec.readShort(offset, message);
                int attrLength = PacketCodec.readShort(offset + 2, message);
                if (attrType == 770) {
                    String challenge = new String(PacketCodec.slice(offset + 4, attrLength, message));
                    topupCountryListResponse.a_5 = challenge;
                    AppLog.logger.info("Password :  %s", challenge);
                } else if (attrType == 775 && attrLength >= 2) {
                    int countryId = PacketCodec.readShort(offset + 4, message);
                    String countryName = new String(PacketCodec.slice(offset + 6, attrLength - 2, message));
                    AppLog.logger.info(ConcatHelper.concatWithNumber(countryId, "Country id : ", " <-> Country Name : ", countryName));
                    ((ArrayList) topupCountryListResponse.b).add(new LabelIndexPair(countryId, countryName));
                }
                offset += attrLength + 4;
            }
            this.countryListResult = topupCountryListResponse;
            this.lastValue = (String) topupCountryListResponse.a_5;
            intent.setAction("com.elvalio.itelmobiledialer.topup.TOP_UP_COUNTRY_LIST");
            ((BaseActivity) this.context).getApplicationContext().sendBroadcast(intent);
        }
    }

    /**
     * Reacts to a routing change. An unchanged device returns early; otherwise the holder is
     * replaced, or cleared for null, and fresh capabilities are built and passed to
     * updateSelectedOutput.
     */
    public void onAudioDeviceChanged(AudioDeviceInfo audioDeviceInfo) {
        // When statusOrDevice holds a status list instead of a holder, it counts here as no
        // device.
        AudioDeviceHolder audioDeviceHolder = this.statusOrDevice instanceof AudioDeviceHolder ? (AudioDeviceHolder) this.statusOrDevice : null;
        if (MediaUtil.areEqual(audioDeviceInfo, audioDeviceHolder == null ? null : audioDeviceHolder.deviceInfo)) {
            return;
        }
        AudioDeviceHolder audioDeviceHolder2 = null;
        if (audioDeviceInfo != null) {
            audioDeviceHolder2 = new AudioDeviceHolder(audioDeviceInfo);
        }
        this.statusOrDevice = audioDeviceHolder2;
        // updateSelectedOutput then drops capabilities equal to the last ones it stored in
        // lastValue.
        updateSelectedOutput(AudioCapabilities.create((Context) this.socket, (androidx.media3.common.e_2) this.readerThread, audioDeviceHolder2));

    }
}
