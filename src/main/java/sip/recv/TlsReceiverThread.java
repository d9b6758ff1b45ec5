package sip.recv;

import app.socket.bypass.TlsRecordSocket;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Reads whole records through TlsRecordSocket and forwards each one to the provider. When the
 * connection drops, it reconnects on its own.
 */
public final class TlsReceiverThread extends Thread {
    public final SIPProvider provider;
    public String name;
    public boolean running;
    public volatile TlsRecordSocket socket;

    public TlsReceiverThread(SIPProvider sipProvider, TlsRecordSocket tlsSocket) {
        socket = null;
        name = "";
        provider = sipProvider;
        AppLog.logger.debug(" new SIPRecvThreadPTLS() :  %s", "TLSAutoSignupReceiver");
        this.socket = tlsSocket;
        try {
            // The 3-second timeout lets the loop recheck the running flags. run ignores the
            // timeout exception.
            this.socket.setTimeout(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        name = "TLSAutoSignupReceiver";
        running = true;
    }

    public void changeSocket(TlsRecordSocket socket, String from) {
        AppLog.logger.debug("changeSocket called from :  %s", from);
        TlsRecordSocket socket1 = this.socket;
        this.socket = socket;
        try {
            this.socket.setTimeout(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (socket1 != null) {
            try {
                socket1.close();
            } catch (Exception e) {
                AppLog.logger.warn("In " + name + " Could not close Socket");
            }
        }
        interrupt();
        AppLog.logger.debug("Socket changing Done");
    }

    public final void run() {
        ByteArray byteArray = new ByteArray(2000);

        while (SIPProvider.serviceRunning && running) {
            byteArray.reset();
            TlsRecordSocket readSocket = this.socket;
            try {
                if (readSocket != null) {
                    // readRecord returns the number of bytes it placed in the buffer.
                    byteArray.length = readSocket.readRecord(byteArray.arr);
                    provider.onDataReceived(byteArray.length, byteArray.arr);
                } else {
                    AppLog.logger.warn("In " + name + " socket is null in SIPProvider");
                }
            } catch (SocketTimeoutException e) {
            } catch (Exception e) {
                AppLog.logger.warn("In " + name + " AutoSignupRecvThreadTLS->Exception: " + e.getMessage());
                e.printStackTrace();

                if (e instanceof IOException) {
                    TlsRecordSocket tlsSocket1 = socket;
                    // If the read failed on a socket that has since been replaced and the current
                    // one is still open and connected, the IOException is treated as passing and
                    // the read is retried.
                    if (tlsSocket1 != readSocket && tlsSocket1.socket != null && !tlsSocket1.socket.isClosed() && tlsSocket1.socket.isConnected())
                        continue;

                    // Once running is cleared, no reconnect is attempted.
                    if (!running)
                        continue;

                    // the connection is gone: open a new one and switch to it
                    try {
                        // The new socket is stored in the provider as well, so the provider and
                        // this thread share it. If the connect fails, this thread keeps the old
                        // socket.
                        provider.tlsSocket = new TlsRecordSocket();
                        provider.tlsSocket.connect2(SIPProvider.tlsServerAddress);

                        changeSocket(provider.tlsSocket, "IOException");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
            }
        }
        AppLog.logger.warn("Closing thread  %s", name);
    }
}
