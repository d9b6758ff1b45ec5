/*
 * Reads framed messages from a TLS connection supplied from outside through changeSocket and
 * passes each payload to the provider. Frames have the same layout the keep-alive ping uses:
 * getHeaderLength() header bytes, a two-byte big-endian length, then the payload. While
 * needsReconnect is set or the connection is missing or closed, run() blocks in wait() until
 * changeSocket installs a new connection and wakes it. Any failure other than a timeout or
 * interrupt sets needsReconnect and closes the connection, which sends the loop back to waiting.
 */
package sip.recv;

import app.socket.bypass.SslSocketWrapper;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import logging.AppLog;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public final class TcpReceiveThread
extends Thread {
    public String threadName = "";
    public final SIPProvider provider;
    /**
     * Holds the number last passed to changeSocket, or -1 before any socket has been given.
     */
    public int socketGeneration = -1;
    /**
     * Starts true so that run() waits for the first changeSocket call.
     */
    public volatile boolean needsReconnect;
    public boolean running;
    /**
     * True from the moment run() passes its wait until it waits again or exits.
     */
    public boolean receiving;
    public volatile SslSocketWrapper connection = null;

    public TcpReceiveThread(SIPProvider sIPProvider, String string) {
        super(string);
        this.provider = sIPProvider;
        AppLog.instance.info(" new SIPRecvThreadPTLS() :  %s", string);
        this.needsReconnect = true;
        this.threadName = string;
        this.running = true;
        this.receiving = false;
    }

    /**
     * Closing the old connection ends any read blocked on it. The new socket gets a 60-second read
     * timeout.
     */
    public final void changeSocket(SslSocketWrapper sSLSocket, int n) {
        AppLog.instance.info("changeSocket called from :  %s", n);
        if (this.connection != null) {
            try {
                this.connection.close();
            }
            catch (Exception exception) {}
        }
        try {
            Thread.sleep((long)5);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.connection = sSLSocket;
        this.socketGeneration = n;
        try {
            this.connection.socket.setSoTimeout(60000);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // All fields are set before interrupt() and notify(), so that when run() re-checks its
        // condition after waking it finds the new connection ready.
        this.needsReconnect = false;
        // If run() is in wait(), interrupt() ends it with InterruptedException, which is only
        // logged, and the next pass picks up the new connection.
        this.interrupt();
        synchronized (this) {
            this.notify();
        }
        AppLog.instance.info("changeSocket call finished : ", new Object[0]);
    }

    @Override
    public final void run() {
        ByteArray byteArray = new ByteArray(2000);
        while (SIPProvider.serviceRunning) {
            if (!this.running) {
                this.receiving = false;
                AppLog.instance.warn("Closing thread  %s", this.threadName);
                return;
            }
            byteArray.reset();
            try {
                int s;
                // The condition is tested again inside synchronized(this), because changeSocket
                // notifies under the same monitor. A swap landing between the two checks is then
                // seen before waiting instead of being lost.
                if (this.needsReconnect || this.connection == null || this.connection.socket.isClosed()) {
                    synchronized (this) {
                        AppLog.instance.debug(" Socket closed.. going to wait", new Object[0]);
                        this.receiving = false;
                        if (this.needsReconnect || this.connection == null || this.connection.socket.isClosed())
                            this.wait();
                    }
                }
                AppLog.instance.debug(" Waiting to receive data", new Object[0]);
                this.receiving = true;
                int n = 0;
                // The header is read only to skip it; the length read next overwrites it. A
                // negative count means end of stream and throws, which forces a reconnect.
                while (n < SettingsHolder.getInstance().getHeaderLength()) {
                    s = this.connection.read2(byteArray.arr, n, SettingsHolder.getInstance().getHeaderLength() - n);
                    n += s;
                    if (s < 0) throw new Exception(" Invalid data read : read " + s + " Bytes out of " + SettingsHolder.getInstance().getHeaderLength());
                }
                n = 0;
                while (n < 2) {
                    s = this.connection.read2(byteArray.arr, n, 2 - n);
                    n += s;
                    if (s < 0) throw new Exception(" Invalid data read : read " + s + " Bytes out of 2");
                }
                // Example: bytes 0x00 0x64 give 100 payload bytes; any length above the 2000-byte
                // buffer is rejected.
                s = (byteArray.arr[0] & 255) << 8 | byteArray.arr[1] & 255;
                byteArray.reset();
                if (s > byteArray.arr.length) throw new Exception(" Invalid data length : " + s + " Bytes, buffer holds " + byteArray.arr.length);
                n = 0;
                while (n < s) {
                    int recvd = this.connection.read2(byteArray.arr, n, s - n);
                    n += recvd;
                    if (recvd < 0) throw new Exception(" Invalid data read : read " + recvd + " Bytes out of " + s);
                }
                byteArray.length = s;
                // Unlike the keep-alive reader, no ImageLoader.decode is applied here. Only
                // decodePacket runs, and only when there is a header.
                if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                    this.provider.decodePacket(byteArray);
                }
                // A zero-length frame is read but never passed to processMessage.
                if (s <= 0) continue;
                this.provider.processMessage(byteArray);
            }
            catch (SocketTimeoutException socketTimeoutException) {
                // Timeouts and interrupts keep the connection open, so the next pass just reads
                // again.
                AppLog.instance.info(" SIPRecvThreadTCP->SocketTimeoutException: for Socket: " + this.connection + " Exception: " + socketTimeoutException, new Object[0]);
            }
            catch (InterruptedException interruptedException) {
                AppLog.instance.info(" SIPRecvThreadTCP->InterruptedException: for Socket: " + this.connection + " Exception: " + interruptedException, new Object[0]);
            }
            catch (SocketException socketException) {
                // This and the branches below mark the connection for replacement and close it, so
                // the next pass waits for changeSocket.
                AppLog.instance.warn(" SIPRecvThreadTCP->SocketException: for Socket: " + this.connection + " Exception: " + socketException, new Object[0]);
                this.needsReconnect = true;
                try {
                    this.connection.close();
                }
                catch (Exception exception) {}
            }
            catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                AppLog.instance.warn(" SIPRecvThreadTCP->ArrayIndexOutOfBoundsException: for Socket: " + this.connection + " Exception: " + arrayIndexOutOfBoundsException, new Object[0]);
                this.needsReconnect = true;
                try {
                    this.connection.close();
                }
                catch (Exception exception) {}
            }
            catch (Exception exception) {
                AppLog.instance.warn(" SIPRecvThreadTCP->Exception: for Socket: " + this.connection + " Exception: " + exception, new Object[0]);
                this.needsReconnect = true;
                try {
                    this.connection.close();
                }
                catch (Exception exception2) {}
            }
        }
        this.receiving = false;
        AppLog.instance.warn("Closing thread  %s", this.threadName);
    }
}
