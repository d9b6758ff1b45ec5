/*
 * Receives messages from a stream socket on its own thread, one record at a time: mode 0 reads a
 * TlsRecordSocket, mode 1 a BypassSocketA, and any other mode a BypassSocketB. Each record has its
 * configured header stripped when that length is above zero and is then passed to
 * SIPProvider.handleReceivedMessage. While paused or without an open socket, the loop waits on the
 * thread's monitor, and the changeSocket overload matching the mode swaps in a new socket, clears
 * paused and wakes it. Other read errors close a socket and set paused, so reading resumes after
 * the next changeSocket; mode 0 skips the pause if the socket was already replaced.
 */
package sip.recv;

import app.socket.bypass.BypassSocketA;
import app.socket.bypass.BypassSocketB;
import app.socket.bypass.TlsRecordSocket;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import logging.AppLog;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public final class SipReceiveThread extends Thread {
    /**
     * 0 reads a TlsRecordSocket, 1 a BypassSocketA, and any other value a BypassSocketB. The
     * changeSocket overload used must match, because socket is cast by mode.
     */
    public final int mode;
    /**
     * Volatile so that a socket swapped in by changeSocket on another thread is seen by the loop's
     * next read.
     */
    public volatile Object socket;
    /**
     * Caller-supplied tag that changeSocket stores and logs; the loop does not read it.
     */
    public int socketKind;
    public SIPProvider provider;
    /**
     * While true, the loop waits on this thread's monitor. Read failures set it, and changeSocket
     * clears it.
     */
    public volatile boolean paused;
    /**
     * It is not assigned in this class, and run() leaves at once if it is false when first
     * checked, so it has to be set before start.
     */
    public boolean running;
    /**
     * Appears only in the log line written when the loop ends.
     */
    public String name;

    public SipReceiveThread(final String s, final int mode) {
        super(s);
        this.mode = mode;
    }

    /**
     * BypassSocketA variant for mode 1: closing the old socket makes a read blocked on it fail.
     * After a 5 ms pause, the new socket is installed with a 30 s timeout.
     */
    public void changeSocket(final BypassSocketA socket, final int socketKind) {
        AppLog.logger.debug("changeSocket called from :  %s", new Object[] { socketKind });

        if (this.socket != null) {
            try {
                ((BypassSocketA) this.socket).close();
            }
            catch (Exception ex) {}
        }
        try {
            Thread.sleep(5L);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        this.socket = socket;
        this.socketKind = socketKind;
        try {
            ((BypassSocketA) this.socket).socket.setSoTimeout(30000);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        this.paused = false;
        // interrupt() throws the loop out of wait() into its InterruptedException handler. If the
        // thread is not waiting at that moment, the interrupt flag stays set and its next wait()
        // throws at once, so the wake-up is not lost.
        interrupt();
        synchronized (this) {
            notify();
        }
    }

    /**
     * BypassSocketB variant for modes other than 0 and 1, with the same steps and 30 s timeout.
     */
    public void changeSocket(final BypassSocketB socket, final int socketKind) {
        AppLog.logger.debug("changeSocket called from :  %s", new Object[] { socketKind });
        if (this.socket != null) {
            try {
                ((BypassSocketB) this.socket).close();
            }
            catch (Exception ex) {}
        }
        try {
            Thread.sleep(5L);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        this.socket = socket;
        this.socketKind = socketKind;
        try {
            ((BypassSocketB) this.socket).socket.setSoTimeout(30000);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        this.paused = false;
        interrupt();
        synchronized (this) {
            notify();
        }
    }

    public void changeSocket(final TlsRecordSocket socket, final int socketKind) {
        AppLog.logger.debug("changeSocket called from :  %s", new Object[] { socketKind });
        // Whatever socket is current is closed, even if the same object is passed in again, before
        // the argument is installed.
        if (this.socket != null) {
            try {
                ((TlsRecordSocket) this.socket).close();
            }
            catch (Exception ex) {}
        }
        try {
            Thread.sleep(5L);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }

        this.socket = socket;
        this.socketKind = socketKind;
        try {
            ((TlsRecordSocket) this.socket).setTimeout(30000);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        this.paused = false;
        interrupt();
        synchronized (this) {
            notify();
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // One 2000-byte ByteArray is reused: reset runs before each record, and
                // readRecord's return value becomes its length.
                final ByteArray in = new ByteArray(2000);
                while (SIPProvider.serviceRunning && running) {
                    in.reset();
                    // The socket is read once into current, so a concurrent changeSocket cannot
                    // make one pass use two sockets, and the error handler can tell whether the
                    // failing socket is still installed.
                    final Object current = socket;
                    try {
                        if (paused || current == null || ((TlsRecordSocket) current).socket.isClosed()) {
                            synchronized (this) {
                                AppLog.logger.debug(" Socket closed.. going to wait", new Object[0]);
                                // The condition is checked again under the monitor before wait(),
                                // so a changeSocket that ran between the two checks is not missed.
                                // The continue then re-reads the socket field.
                                if (paused || socket == null || ((TlsRecordSocket) socket).socket.isClosed())
                                    wait();
                            }
                            continue;
                        }
                        in.length = ((TlsRecordSocket) current).readRecord(in.arr);
                        // A configured header length above zero means each record starts with a
                        // header that stripHeader removes before the provider parses the message.
                        if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                            SIPProvider.stripHeader(in);
                        }
                        provider.handleReceivedMessage(in);
                    }
                    catch (SocketTimeoutException e) {
                        // The 30 s timeout surfaces here and the loop simply reads again, which
                        // also lets it notice a cleared running or service flag.
                        AppLog.logger.debug(" SIPRecvThreadTCP->SocketTimeoutException: for Socket: " + socket + " Exception: " + e, new Object[0]);

                    }
                    catch (InterruptedException e2) {
                        // An interrupt from changeSocket ends a wait here, and the next pass picks
                        // up the new socket.
                        AppLog.logger.debug(" SIPRecvThreadTCP->InterruptedException: for Socket: " + socket + " Exception: " + e2, new Object[0]);

                    }
                    catch (SocketException e3) {
                        AppLog.logger.info(" SIPRecvThreadTCP->SocketException: for Socket: " + socket + " Exception: " + e3, new Object[0]);

                        // Pause only if current is still the installed socket; if changeSocket has
                        // already swapped in a new one, the failure belongs to the old socket and
                        // reading continues on the new one.
                        if (socket == current) {
                            paused = true;
                        }
                        // It is current that gets closed, not the field, so a socket installed
                        // meanwhile stays open.
                        try {
                            ((TlsRecordSocket) current).close();
                        }
                        catch (Exception ex) {}
                    }
                    catch (ArrayIndexOutOfBoundsException e4) {
                        AppLog.logger.info(" SIPRecvThreadTCP->ArrayIndexOutOfBoundsException: for Socket: " + socket + " Exception: " + e4, new Object[0]);

                        // Other failures pause the thread and close the installed socket, and
                        // reading resumes after the next changeSocket.
                        paused = true;
                        try {
                            ((TlsRecordSocket) socket).close();
                        }
                        catch (Exception ex2) {}
                    }
                    catch (Exception e5) {
                        AppLog.logger.info(" SIPRecvThreadTCP->Exception: for Socket: " + socket + " Exception: " + e5, new Object[0]);

                        paused = true;
                        try {
                            ((TlsRecordSocket) socket).close();
                        }
                        catch (Exception ex3) {}
                    }
                }
                // Reached once the service flag or running turns false.
                AppLog.logger.info("Closing thread  %s", new Object[] { name });
                return;
            }
            case 1: {
                // Same loop for a BypassSocketA, except that it reads the socket field directly
                // each time and pauses on every failure other than a timeout or interrupt.
                final ByteArray in = new ByteArray(2000);
                while (SIPProvider.serviceRunning && running) {
                    in.reset();
                    try {
                        if (paused || socket == null || ((BypassSocketA) socket).socket.isClosed()) {
                            synchronized (this) {
                                AppLog.logger.debug(" Socket closed.. going to wait",
                                        new Object[0]);
                                if (paused || socket == null || ((BypassSocketA) socket).socket.isClosed())
                                    wait();
                            }
                            continue;
                        }
                        in.length = ((BypassSocketA) socket).readRecord(in.arr);
                        if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                            SIPProvider.stripHeader(in);
                        }
                        provider.handleReceivedMessage(in);
                    }
                    catch (SocketTimeoutException e6) {
                        AppLog.logger.debug(" SIPRecvThreadTCP->SocketTimeoutException: for Socket: " + socket + " Exception: " + e6, new Object[0]);

                    }
                    catch (InterruptedException e7) {
                        AppLog.logger.debug(" SIPRecvThreadTCP->InterruptedException: for Socket: " + socket + " Exception: " + e7, new Object[0]);

                    }
                    catch (SocketException e8) {
                        AppLog.logger.info(" SIPRecvThreadTCP->SocketException: for Socket: " + socket + " Exception: " + e8, new Object[0]);

                        paused = true;
                        try {
                            ((BypassSocketA) socket).close();
                        }
                        catch (Exception ex4) {}
                    }
                    catch (ArrayIndexOutOfBoundsException e9) {
                        AppLog.logger.info(" SIPRecvThreadTCP->ArrayIndexOutOfBoundsException: for Socket: " + socket + " Exception: " + e9, new Object[0]);

                        paused = true;
                        try {
                            ((BypassSocketA) socket).close();
                        }
                        catch (Exception ex5) {}
                    }
                    catch (Exception e10) {
                        AppLog.logger.info(" SIPRecvThreadTCP->Exception: for Socket: " + socket + " Exception: " + e10, new Object[0]);

                        paused = true;
                        try {
                            ((BypassSocketA) socket).close();
                        }
                        catch (Exception ex6) {}
                    }
                }
                AppLog.logger.info("Closing thread  %s", new Object[] { name });
                return;
            }
            default: {
                // Same loop for a BypassSocketB, handling every error other than a timeout or
                // interrupt in a single branch.
                final ByteArray in = new ByteArray(2000);
                while (SIPProvider.serviceRunning && running) {
                    in.reset();
                    try {
                        if (paused || socket == null || ((BypassSocketB) socket).socket.isClosed()) {
                            synchronized (this) {
                                AppLog.logger.debug(" Socket closed.. going to wait",
                                        new Object[0]);
                                if (paused || socket == null || ((BypassSocketB) socket).socket.isClosed())
                                    wait();
                            }
                            continue;
                        }
                        in.length = ((BypassSocketB) socket).readRecord(in.arr);
                        if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                            SIPProvider.stripHeader(in);
                        }
                        provider.handleReceivedMessage(in);
                    }
                    catch (SocketTimeoutException e11) {
                        AppLog.logger.debug(" SIPRecvThreadSSL->SocketTimeoutException: for Socket: " + socket + " Exception: " + e11, new Object[0]);

                    }
                    catch (InterruptedException e12) {
                        AppLog.logger.debug(" SIPRecvThreadSSL->InterruptedException: for Socket: " + socket + " Exception: " + e12, new Object[0]);

                    }
                    catch (Exception e13) {
                        AppLog.logger.info(" SIPRecvThreadSSL->Exception: for Socket: " + socket + " Exception: " + e13, new Object[0]);

                        paused = true;
                        try {
                            ((BypassSocketB) socket).close();
                        }
                        catch (Exception e14) {
                            // If closing fails, the stack trace printed is the read failure's, not
                            // the close failure's.
                            e13.printStackTrace();
                        }
                    }
                }
                AppLog.logger.info("Closing thread  %s", new Object[] { name });
                return;
            }
        }
    }
}
