/*
 * Background reader and decoder loops run on a dedicated thread, with owner cast by kind. The
 * top-up loop reads a message and passes it to the client's handleMessage until its flag or socket
 * drops; the money-transfer loop reads raw bytes into handleReply the same way; the decoder loop
 * keeps calling decodeNext. Each socket loop clears its own flag and disconnects on the first
 * exception, which ends the thread.
 */
package app.topup;

import android.app.Dialog;

import app.packet.PacketCodec;
import app.decoder.BaseDecoder;
import app.dispatch.TopupSocketClient;
import logging.AppLog;

import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

/**
 * Loop picked by kind: 0 reads top-up socket messages, 1 reads the money-transfer client's socket,
 * and any other kind drives a BaseDecoder.
 */
public final class WorkerThread extends Thread {

    public final int kind;

    public final Object owner;

    public WorkerThread(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public WorkerThread(BaseDecoder decoder) {
        // Names the thread and fixes kind 2, so run takes the decoder branch.
        super("ExoPlayer:SimpleDecoder");
        this.kind = 2;
        this.owner = decoder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TopupSocketClient client = (TopupSocketClient) owner;

                // Both the connected flag and the live socket check are tested before every read;
                // clearing either stops the loop after the current message.
                while (client.connected && client.isConnected2()) {
                    byte[] message;
                    try {
                        Object[] logArgs = new Object[0];
                        AppLog.logger.verbose("waiting", logArgs);
                        // Reads through the static TopupSocketClient.instance, while the flag and
                        // handler come from owner.
                        message = TopupSocketClient.instance.readMessage();
                        client.handleMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        client.connected = false;
                        if (client.isConnected2()) {
                            PacketCodec.send((Socket) client.socket, TopupSocketClient.userId, PacketCodec.digest((String) client.lastValue + TopupSocketClient.userId + TopupSocketClient.password));
                        }

                        client.disconnect();
                        return;
                    }
                }
                return;
            case 1:
                androidx.profileinstaller.MoneyTransferClient connection = (androidx.profileinstaller.MoneyTransferClient) owner;
                for (;;) {
                    if (!connection.reading || !connection.isConnected()) {
                        return;
                    }

                    try {
                        Object[] logArgs = new Object[0];
                        AppLog.logger.verbose("waiting", logArgs);
                        androidx.profileinstaller.MoneyTransferClient instance = androidx.profileinstaller.MoneyTransferClient.instance;
                        // A new 8192-byte buffer on each pass, trimmed to the read count before
                        // handleReply receives it.
                        byte[] buffer = new byte[8192];
                        Socket socket = (Socket) instance.socket;
                        InputStream input = socket.getInputStream();
                        // read returns -1 at end of stream, turned into EOFException so the catch
                        // path disconnects; e.g. a 120-byte read trims the buffer to 120 bytes.
                        int count = input.read(buffer, 0, buffer.length);
                        if (count < 0) {
                            throw new java.io.EOFException();
                        }
                        buffer = Arrays.copyOf(buffer, count);
                        // Decoded with the platform default charset for the verbose log only.
                        Object[] readArgs = new Object[]{new String(buffer)};
                        AppLog.logger.verbose("Returnig :  %s", readArgs);
                        connection.handleReply(buffer);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clear reading and disconnect, then dismiss the shared dialog if it is showing
                        // before the thread ends.
                        connection.reading = false;
                        connection.disconnect();
                        Dialog dialog = androidx.profileinstaller.MoneyTransferClient.progressDialog;
                        if ((dialog != null) && (dialog.isShowing())) {
                            androidx.profileinstaller.MoneyTransferClient.progressDialog.dismiss();
                            return;
                        }

                        return;
                    }
                }
            default:
                BaseDecoder decoder = (BaseDecoder) this.owner;

                try {
                    while (true) {
                        // The loop ends when decodeNext returns false; an InterruptedException is
                        // rethrown as IllegalStateException, which ends the thread with an
                        // uncaught exception.
                        if (!decoder.decodeNext()) {
                            return;
                        }
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

}
