package sip.recv;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;

import logging.AppLog;

import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Reads from a stream socket. When there is no socket, or after a read error, it parks until
 * changeSocket supplies a new one.
 */
public final class TcpStreamReceiverThread extends Thread {
    public SIPProvider provider;
    public int port;
    public Socket socket;
    public volatile boolean running;
    public volatile boolean waiting;

    /**
     * running starts false, so run exits at once unless running and provider are set before start.
     */
    public TcpStreamReceiverThread(String tcpStreamName) {
        super(tcpStreamName);
    }

    /**
     * The whole swap holds this object's monitor, so the nested block re-enters it and the notify
     * reaches a thread waiting in run.
     */
    public final void changeSocket(Socket s, int i) {
        synchronized (this) {
            AppLog.logger.debug("changeSocket called from :  %s", i);

            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                socket = null;
            }
            try {
                Thread.sleep(5L);
            } catch (Exception e1) {
            }
            socket = s;
            port = i;
            waiting = false;

            synchronized (this) {
                notify();
            }
            AppLog.logger.debug("notified");
        }
    }

    public final void run() {
        ByteArray bytearray = new ByteArray(2000);

        while (SIPProvider.serviceRunning && running) {
            bytearray.reset();
            try {
                if (waiting || socket == null || socket.isClosed()) {
                    synchronized (this) {
                        AppLog.logger.info(" Socket closed.. going to wait");
                        if (waiting || socket == null || socket.isClosed())
                            wait();
                    }
                }
                AppLog.logger.info(" Waiting to receive data");
                bytearray.length = com.bumptech.glide.g_2.n(socket.getInputStream(), bytearray.arr, bytearray.offset);


                // The header is stripped only when a positive header length is configured.
                if (SettingsHolder.getSettings().getHeaderLength() > 0)
                    SIPProvider.stripHeader(bytearray);

                // Reads that leave no bytes are not forwarded.
                if (bytearray.length > 0)
                    provider.onStreamDataReceived(bytearray);


            } catch (SocketTimeoutException e) {

            } catch (ArrayIndexOutOfBoundsException e) {
                // Both error paths set waiting, so the next pass blocks until changeSocket clears
                // it.
                waiting = true;
            } catch (Exception e) {
                e.printStackTrace();
                waiting = true;
            }
        }
        AppLog.logger.warn(" OUT OF WHILE ");
    }
}
