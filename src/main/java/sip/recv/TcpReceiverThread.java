package sip.recv;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Reads framed SIP messages from a TCP socket and hands each one to the provider. A frame is a
 * fixed-length header, then a 2-byte big-endian length, then that many bytes.
 */
public final class TcpReceiverThread extends Thread {
    public final SIPProvider provider;
    public String name;
    public volatile Socket socket;
    public volatile boolean running;

    public TcpReceiverThread(SIPProvider sipProvider, String name, Socket socket) {
        this.socket = null;
        this.running = false;
        this.name = "";
        provider = sipProvider;
        AppLog.logger.debug(" new SIPRecvThreadTCP() :  %s", name);
        this.socket = socket;
        try {
            // The one-second timeout makes reads return regularly, so the loop can recheck the
            // running flags. run ignores the timeout exception.
            this.socket.setSoTimeout(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.name = name;
        running = true;

    }

    /**
     * The new socket is stored before the old one is closed, then the thread is interrupted.
     */
    synchronized public void changeSocket(Socket socket) {
        AppLog.logger.debug("changeSocket called from :  %s", "");
        Socket socket1 = this.socket;
        this.socket = socket;
        try {
            this.socket.setSoTimeout(1000);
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
    }

    /**
     * running is cleared first, so the loop exits once the closed socket makes the read fail. The
     * 100 ms sleep gives the thread time to leave the loop.
     */
    public void shutdown() {
        running = false;
        try {
            socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        interrupt();
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void run() {
        ByteArray byteArray = new ByteArray(2000);
        int inLen;
        running = true;
        while (SIPProvider.serviceRunning && running) {
            byteArray.reset();
            Socket s = socket;
            try {
                if (s != null && !s.isClosed()) {
                    // skip the header, then read the 2-byte big-endian message length
                    inLen = 0;
                    while (inLen < SettingsHolder.getSettings().getHeaderLength()) {
                        inLen += readSome(s, byteArray.arr, inLen, SettingsHolder.getSettings().getHeaderLength() - inLen, inLen > 0);
                    }
                    int got = 0;
                    while (got < 2) {
                        got += readSome(s, byteArray.arr, got, 2 - got, inLen > 0 || got > 0);
                    }
                    // For example, the bytes 0x01 0x2C give a length of 300.
                    inLen = (byteArray.arr[0] & 0xFF) << 8 | (byteArray.arr[1] & 0xFF);
                    byteArray.reset();
                    int offset = 0;

                    // A 2-byte length can be up to 65535, but the buffer holds 2000 bytes.
                    if (inLen > byteArray.arr.length) {
                        // message does not fit the receive buffer: consume it to stay in frame
                        while (offset < inLen) {
                            // Reads in chunks no larger than the buffer, overwriting it each time,
                            // because the bytes are thrown away.
                            offset += readSome(s, byteArray.arr, 0, Math.min(byteArray.arr.length, inLen - offset), true);
                        }
                        AppLog.logger.warn("In " + name + " dropped message of length " + inLen);
                        continue;
                    }

                    while (offset < inLen) {
                        offset += readSome(s, byteArray.arr, offset, inLen - offset, true);
                    }
                    byteArray.length = inLen;

                    // The whole array is passed on, but only the first inLen bytes belong to this
                    // message.
                    provider.onDataReceived(inLen, byteArray.arr);
                } else {
                    AppLog.logger.warn("In " + name + " socket is null or closed. So closing thread in SIPProvider line number 5442");
                    break;
                }
            } catch (SocketTimeoutException e) {
            } catch (Exception e) {
                if (s != socket) {
                    // the socket was replaced by changeSocket; carry on with the new one
                    continue;
                }
                // Any other error except a timeout closes the socket and ends the thread.
                e.printStackTrace();
                shutdown();
                break;
            }
        }
        AppLog.logger.warn("grrrr:(");
    }

    /**
     * Reads at least one byte. Once a frame has started, timeouts are waited out while running.
     */
    private int readSome(Socket s, byte[] arr, int off, int len, boolean started) throws IOException {
        while (true) {
            try {
                int n = s.getInputStream().read(arr, off, len);
                if (n < 0) {
                    throw new EOFException();
                }
                return n;
            } catch (SocketTimeoutException e) {
                if (!started || !running || !SIPProvider.serviceRunning) {
                    throw e;
                }
            }
        }
    }
}
