/*
 * Runs one receive loop per thread, chosen by mode. Mode 0 reads datagrams from a DatagramSocket,
 * decodes each in place with a PacketCodec and passes it with its sender address to the
 * SIPProvider. Modes 1 to 3 read packets from a TlsRecordSocket, BypassSocketA or BypassSocketB,
 * and any other mode reads length-prefixed frames from an SslSocketWrapper and rebuilds header
 * plus payload; all of these go to the RtpPacketProcessor unless the provider's localPlayback flag
 * makes the loop play frames from the AudioPlaybackThread instead. A thread starts stalled and
 * parks on its own monitor until the changeSocket overload matching its mode installs a socket,
 * clears stalled and notifies it. A non-timeout read failure sets stalled again, and clearing
 * running ends the loop.
 */
package sip.recv;

import app.media.rtp.AudioPlaybackThread;
import app.media.rtp.RtpPacketProcessor;
import app.socket.bypass.BypassSocketA;
import app.socket.bypass.BypassSocketB;
import app.socket.bypass.SslSocketWrapper;
import app.socket.bypass.TlsRecordSocket;
import com.elvalio.itelmobiledialer.protocol.builder.PacketCodec;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import logging.AppLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

public final class DatagramReceiveThread extends Thread {
    /**
     * Selects the loop in run(): 0 uses a DatagramSocket with PacketCodec, 1 a TlsRecordSocket, 2
     * a BypassSocketA, 3 a BypassSocketB, and any other value an SslSocketWrapper. The
     * changeSocket overload used must match, because socket is cast according to this value.
     */
    public final int mode;
    /**
     * Per-kind counters that the media constructor pre-increments to give each thread a distinct
     * name, e.g. the second mode-2 thread becomes ReceiverThreadRTMP_2.
     */
    public static int rtmpCount = 0;
    public static int tlsCount = 0;
    public static int threadCount = 0;
    public static int ptlsCount = 0;
    /**
     * Holds whichever socket type the mode uses, so it is typed Object and cast at each use. It is
     * volatile so that a socket installed by changeSocket on another thread is seen by the loop.
     */
    public volatile Object socket;
    /**
     * An AudioPlaybackThread in the media modes, whose playFrame is used during local playback. In
     * mode 0 it is a plain Object that changeSocket also notifies.
     */
    public Object session;
    /**
     * The RtpPacketProcessor that receives media packets, or in mode 0 the PacketCodec that
     * decodes each datagram.
     */
    public Object handler;
    public SIPProvider provider;
    public int sessionId;
    /**
     * Loop condition for run(). Clearing it stops a media loop at its next pass, timeout or
     * failure rather than interrupting a read in progress.
     */
    public volatile boolean running;
    /**
     * While true, the loop waits on this thread's monitor. It is set at construction and after
     * read failures, and cleared by changeSocket.
     */
    public volatile boolean stalled;

    /**
     * Name-only constructor for mode 3. It leaves provider, session and handler null, and the loop
     * dereferences provider on its first pass, so they must be assigned before start.
     */
    public DatagramReceiveThread(final String s) {
        super(s);
        mode = 3;
    }

    public DatagramReceiveThread(final SIPProvider provider, final AudioPlaybackThread session, final RtpPacketProcessor handler, final int mode) {
        // The thread name depends on mode: 2 gives ReceiverThreadRTMP_n, 4 gives
        // ReceiverThreadTLS_n, and any other value gives ReceiverThreadPTLS_n, where n is that
        // kind's pre-incremented counter.
        super((mode == 2) ? ("ReceiverThreadRTMP_" + ++DatagramReceiveThread.rtmpCount) : ((mode == 4) ? ("ReceiverThreadTLS_" + ++DatagramReceiveThread.tlsCount) : ("ReceiverThreadPTLS_" + ++DatagramReceiveThread.ptlsCount)));
        this.mode = mode;
        // Every branch leaves socket null and sessionId at -1 and sets running and stalled to
        // true, so a started thread waits for changeSocket before reading.
        switch (mode) {
            case 2: {
                socket = null;
                sessionId = -1;
                socket = null;
                try {
                    if (socket != null) {
                        ((BypassSocketA) socket).socket.setSoTimeout(60000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.provider = provider;
                this.session = session;
                this.handler = handler;
                running = true;
                stalled = true;
                break;
            }
            case 4: {
                socket = null;
                sessionId = -1;
                socket = null;
                try {
                    if (socket != null) {
                        ((SslSocketWrapper) socket).socket.setSoTimeout(60000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.provider = provider;
                this.session = session;
                this.handler = handler;
                running = true;
                stalled = true;
                break;
            }
            default: {
                socket = null;
                sessionId = -1;
                socket = null;
                try {
                    if (socket != null) {
                        ((TlsRecordSocket) socket).setTimeout(60000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.provider = provider;
                this.session = session;
                this.handler = handler;
                running = true;
                stalled = true;
            }
        }
    }

    /**
     * Mode 0 constructor: uses a fresh PacketCodec as the handler and initializes it here, before
     * run() can call decode on it.
     */
    public DatagramReceiveThread(final SIPProvider provider) {
        super("SIPRecvThreadQUIC");
        mode = 0;
        socket = null;
        sessionId = -1;
        // In this mode the session field only serves as a lock object
        session = new Object();
        this.provider = provider;
        socket = null;
        stalled = true;
        running = true;
        final PacketCodec codec = new PacketCodec();
        handler = codec;
        codec.initialize();
    }

    /**
     * Mode 0 socket swap: closing the old socket makes a receive blocked on it throw. After a 5 ms
     * pause the new socket is installed with a 30 s timeout and the loop is woken.
     */
    public void changeSocket(final DatagramSocket socket, final int sessionId) {
        if (this.socket != null) {
            try {
                ((DatagramSocket) this.socket).close();
            } catch (Exception ex) {
            }
            this.socket = null;
        }
        try {
            Thread.sleep(5L);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        this.socket = socket;
        this.sessionId = sessionId;
        try {
            ((DatagramSocket) this.socket).setSoTimeout(30000);
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
        // stalled is cleared before entering the monitor, and mode 0 tests it while holding that
        // same monitor. The loop therefore either sees false or is already inside wait() and gets
        // this notify.
        stalled = false;
        synchronized (this) {
            notify();
        }
        // Also wakes any thread waiting on the session lock object; this relies on session being
        // non-null, which the mode 0 constructor provides.
        synchronized (session) {
            session.notify();
        }
    }

    /**
     * BypassSocketA variant for mode 2: same close, 5 ms pause and install order, but with a 60 s
     * timeout on the inner socket and no notify on session.
     */
    public void changeSocket(final BypassSocketA socket, final int sessionId) {
        if (this.socket != null) {
            try {
                ((BypassSocketA) this.socket).close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.socket = null;
        }
        try {
            Thread.sleep(5L);
        } catch (Exception ex2) {
        }
        this.socket = socket;
        // A null argument is accepted: it detaches the old socket, and the loop goes back to
        // waiting on its next pass because socket is null.
        try {
            if (this.socket != null) {
                ((BypassSocketA) this.socket).socket.setSoTimeout(60000);
            }
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
        this.sessionId = sessionId;
        stalled = false;
        synchronized (this) {
            notify();
        }
    }

    /**
     * BypassSocketB variant for mode 3, with the same steps and 60 s timeout as the BypassSocketA
     * one.
     */
    public void changeSocket(final BypassSocketB socket, final int sessionId) {
        if (this.socket != null) {
            try {
                ((BypassSocketB) this.socket).close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.socket = null;
        }
        try {
            Thread.sleep(5L);
        } catch (Exception ex2) {
        }
        this.socket = socket;
        try {
            if (this.socket != null) {
                ((BypassSocketB) this.socket).socket.setSoTimeout(60000);
            }
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
        this.sessionId = sessionId;
        stalled = false;
        synchronized (this) {
            notify();
        }
    }

    /**
     * TlsRecordSocket variant for mode 1. If the same object is passed in again, it is neither
     * closed nor re-timed, so a repeat call only updates sessionId and wakes the loop.
     */
    public void changeSocket(final TlsRecordSocket tlsRecordSocket, final int sessionId) {
        if (this.socket != null && !((TlsRecordSocket) this.socket).equals(tlsRecordSocket)) {
            try {
                ((TlsRecordSocket) this.socket).close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.socket = null;
        }
        try {
            Thread.sleep(5L);
        } catch (Exception ex2) {
        }
        if (tlsRecordSocket == null || !tlsRecordSocket.equals(this.socket)) {
            this.socket = tlsRecordSocket;
            try {
                if (this.socket != null) {
                    ((TlsRecordSocket) this.socket).setTimeout(60000);
                }
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }
        }
        this.sessionId = sessionId;
        stalled = false;
        synchronized (this) {
            notify();
        }
    }

    /**
     * SslSocketWrapper variant for the frame loop used by mode 4 and any other mode outside 0 to
     * 3; the order of steps matches the other variants.
     */
    public void changeSocket(final SslSocketWrapper socket, final int sessionId) {
        if (this.socket != null) {
            try {
                ((SslSocketWrapper) this.socket).close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.socket = null;
        }
        try {
            Thread.sleep(5L);
        } catch (Exception ex2) {
        }
        this.socket = socket;
        try {
            if (this.socket != null) {
                ((SslSocketWrapper) this.socket).socket.setSoTimeout(60000);
            }
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
        this.sessionId = sessionId;
        stalled = false;
        synchronized (this) {
            notify();
        }
    }

    @Override
    public final void run() {
    	if (mode == 0) {
            // A single 2000-byte array backs both the ByteArray and the DatagramPacket, so
            // received bytes land directly in data.arr and the array is reused on every pass.
            final ByteArray data = new ByteArray(2000);
            final DatagramPacket p = new DatagramPacket(data.arr, 2000);
            while (SIPProvider.serviceRunning && running) {
                data.reset();
                try {
                    // The wait is guarded by an if, not a loop. If the thread wakes while the
                    // socket is still missing or closed, receive throws, the empty catch swallows
                    // it, and the while condition is tested again.
                    synchronized (this) {
                        if (stalled || socket == null || ((DatagramSocket) socket).isClosed()) {
                            wait();
                        }
                    }
                    // receive() shrinks the packet length to the size of the last datagram, so it
                    // is reset to the full 2000 bytes before each call; otherwise a longer
                    // datagram would be truncated.
                    p.setLength(2000);
                    ((DatagramSocket) socket).receive(p);
                    data.length = p.getLength();
                    final byte[] arr = p.getData();
                    AppLog.logger.verbose("Before decoding QUIC:  %s", new Object[] { DialerUtils.toHex(p.getLength(), p.getData()) });
                    // decode works in place on the packet array from offset 0 and returns the
                    // decoded length, which replaces the received length.
                    p.setLength(((PacketCodec)handler).decode(0, p.getLength(), arr));
                    AppLog.logger.verbose("After decoding QUIC:  %s", new Object[] { DialerUtils.toHex(p.getLength(), p.getData()) });
                    data.copy(p.getData());
                    data.length = p.getLength();
                    // The provider gets the decoded bytes and the sender address. Any exception in
                    // this pass, including the 30 s receive timeout, is swallowed and the loop
                    // repeats.
                    this.provider.handleReceivedDatagram(data, (InetSocketAddress) p.getSocketAddress());
                } catch (Exception ex) {}
            }
        } else if (mode == 1) {
            // running is forced to true when the loop starts, so only clearing it afterwards ends
            // the loop.
            this.running = true;
            final byte[] buffer = new byte[1600];
            final DatagramPacket p = new DatagramPacket(buffer, 1600);
            while (this.running) {
                // While the provider plays audio locally, no socket is read; each pass plays one
                // frame from the session instead.
                if (this.provider.localPlayback) {
                    ((AudioPlaybackThread) this.session).playFrame();
                } else {
                    // Parks until changeSocket notifies. After waking, localPlayback is checked
                    // again, so a switch to local playback made during the wait takes effect
                    // first.
                    if (this.stalled || this.socket == null || ((TlsRecordSocket) this.socket).socket.isClosed()) {
                        synchronized (this) {
                            try {
                                this.wait();
                            } catch (Exception ex) {}
                        }
                        if (this.provider.localPlayback) {
                            continue;
                        }
                    }
                    try {
                        // A socket still missing or closed after the wait sends the loop round
                        // again, and it then waits once more.
                        if (this.socket == null || ((TlsRecordSocket) this.socket).socket.isClosed()) {
                            continue;
                        }
                        int length;
                        // paddingMode selects the socket's readPacket over readRecord. Both read
                        // into buffer and return the length that is handed on.
                        if (this.provider.paddingMode > 0) {
                            length = ((TlsRecordSocket) this.socket).readPacket(buffer);
                        } else {
                            length = ((TlsRecordSocket) this.socket).readRecord(buffer);
                        }
                        // A reported length above 1600 cannot fit the buffer, so that packet is
                        // skipped.
                        if (length > 1600) {
                            continue;
                        }
                        // The same packet object and buffer are reused for every read, so the
                        // handler sees bytes that the next read overwrites.
                        p.setData(buffer);
                        p.setLength(length);
                        ((RtpPacketProcessor) this.handler).handleIncomingPacket(p);
                    }
                    catch (SocketTimeoutException e) {
                        // A read timeout is ordinary idle time: the loop keeps reading on the same
                        // socket unless running has been cleared.
                        if (!this.running) {
                            break;
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException e2) {
                        if (!this.running) {
                            break;
                        }
                        // Any other failure marks the thread stalled, so the next pass waits for
                        // changeSocket to supply a working socket.
                        this.stalled = true;
                    }
                    catch (Exception e3) {
                        e3.printStackTrace();
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                }
            }
        } else if (mode == 2) {
            // Same loop as mode 1, reading from a BypassSocketA and with the same 1600-byte limit
            // and stall handling.
            this.running = true;
            final byte[] buffer = new byte[1600];
            final DatagramPacket p = new DatagramPacket(buffer, 1600);
            while (this.running) {
                if (this.provider.localPlayback) {
                    ((AudioPlaybackThread) this.session).playFrame();
                } else {
                    if (this.stalled || this.socket == null || ((BypassSocketA) this.socket).socket.isClosed()) {
                        synchronized (this) {
                            try {
                                this.wait();
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                        }
                        if (this.provider.localPlayback) {
                            continue;
                        }
                    }
                    try {
                        if (this.socket == null || ((BypassSocketA) this.socket).socket.isClosed()) {
                            continue;
                        }
                        int length;
                        if (this.provider.paddingMode > 0) {
                            length = ((BypassSocketA) this.socket).readPacket(buffer);
                        } else {
                            length = ((BypassSocketA) this.socket).readRecord(buffer);
                        }
                        if (length > 1600) {
                            continue;
                        }
                        p.setData(buffer);
                        p.setLength(length);
                        ((RtpPacketProcessor) this.handler).handleIncomingPacket(p);
                    }
                    catch (SocketTimeoutException e4) {
                        if (!this.running) {
                            break;
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException e5) {
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                    catch (Exception e6) {
                        e6.printStackTrace();
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                }
            }
        } else if (mode == 3) {
            // Same loop again for a BypassSocketB, as used by the name-only constructor.
            this.running = true;
            final byte[] buffer = new byte[1600];
            final DatagramPacket p = new DatagramPacket(buffer, 1600);
            while (this.running) {
                if (this.provider.localPlayback) {
                    ((AudioPlaybackThread) this.session).playFrame();
                } else {
                    if (this.stalled || this.socket == null || ((BypassSocketB) this.socket).socket.isClosed()) {
                        synchronized (this) {
                            try {
                                this.wait();
                            } catch (Exception ex3) {
                                ex3.printStackTrace();
                            }
                        }
                        if (this.provider.localPlayback) {
                            continue;
                        }
                    }
                    try {
                        if (this.socket == null || ((BypassSocketB) this.socket).socket.isClosed()) {
                            continue;
                        }
                        int length;
                        if (this.provider.paddingMode > 0) {
                            length = ((BypassSocketB) this.socket).readPacket(buffer);
                        } else {
                            length = ((BypassSocketB) this.socket).readRecord(buffer);
                        }
                        if (length > 1600) {
                            continue;
                        }
                        p.setData(buffer);
                        p.setLength(length);
                        ((RtpPacketProcessor) this.handler).handleIncomingPacket(p);
                    }
                    catch (SocketTimeoutException e7) {
                        if (!this.running) {
                            break;
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException e8) {
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                    catch (Exception e9) {
                        e9.printStackTrace();
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                }
            }
        } else {
            // Frame loop for an SslSocketWrapper, used by mode 4 and any other mode outside 0 to
            // 3.
            this.running = true;
            final byte[] buffer = new byte[1600];
            // tmp holds the payload before it is copied after the header in buffer; its 1600-byte
            // size is the largest payload accepted.
            final byte[] tmp = new byte[1600];
            final DatagramPacket p = new DatagramPacket(buffer, 1600);
            while (this.running) {
                if (this.provider.localPlayback) {
                    ((AudioPlaybackThread) this.session).playFrame();
                } else {
                    if (this.stalled || this.socket == null || ((SslSocketWrapper) this.socket).socket.isClosed()) {
                        synchronized (this) {
                            try {
                                this.wait();
                            } catch (Exception ex4) {
                                ex4.printStackTrace();
                            }
                            if (this.provider.localPlayback) {
                                continue;
                            }
                        }
                    }
                    try {
                        if (this.socket == null || ((SslSocketWrapper) this.socket).socket.isClosed()) {
                            // Here a missing or closed socket costs a 5 ms sleep instead of an
                            // immediate next pass, which keeps the loop from spinning.
                            AppLog.logger.info("Socket is null or closed waiting 5 ms", new Object[0]);
                            Thread.sleep(5L);
                        } else {
                            // Frame layout: RTP header, two-byte big-endian payload length, payload
                            int off = 0;
                            // Header bytes go straight into buffer at offset 0. Reads repeat until
                            // exactly getRtpHeaderLength bytes have arrived, since a stream read
                            // may return fewer.
                            while (off < SettingsHolder.getInstance().getRtpHeaderLength()) {
                                off += ((SslSocketWrapper) this.socket).read(buffer, off, SettingsHolder.getInstance().getRtpHeaderLength() - off);
                            }
                            final byte[] len = new byte[2];
                            int lenOff = 0;
                            while (lenOff < 2) {
                                lenOff += ((SslSocketWrapper) this.socket).read(len, lenOff, 2 - lenOff);
                            }
                            // The length is big-endian: bytes 0x01 0x2C give 256 + 44 = 300
                            // payload bytes.
                            int length = ((len[0] & 0xFF) << 8 | (len[1] & 0xFF));
                            // An oversized frame is still read off the stream, in chunks of up to
                            // 1600 bytes, and discarded, so the next read starts at the following
                            // frame's header. For example, a length of 4000 is drained as 1600,
                            // 1600 and 800.
                            if (length > tmp.length) {
                                int skipped = 0;
                                while (skipped < length) {
                                    skipped += ((SslSocketWrapper) this.socket).read(tmp, 0, Math.min(tmp.length, length - skipped));
                                }
                                continue;
                            }
                            int n = 0;
                            while (n < length) {
                                n += ((SslSocketWrapper) this.socket).read(tmp, n, length - n);
                            }
                            // room is the space left in buffer after the header, e.g. 1600 - 12 =
                            // 1588 for a 12-byte header.
                            final int room = buffer.length - SettingsHolder.getInstance().getRtpHeaderLength();
                            if (this.provider.paddingMode > 0) {
                                // Skip the four-byte prefix and the padding whose size it announces
                                if (length < 4) {
                                    continue;
                                }
                                // Bytes 2 and 3 of the payload give the padding size. With a
                                // length of 200 and n2 of 20, 200 - 24 = 176 bytes are copied from
                                // tmp[4], and the 20 trailing bytes are dropped.
                                int n2 = (tmp[2] & 0xFF) << 8 | (tmp[3] & 0xFF);
                                // A padding size larger than what follows the prefix cannot be
                                // stripped, so the frame is dropped.
                                if (n2 > length - 4) {
                                    continue;
                                }
                                length -=n2 + 4;
                                if (length > room) {
                                    continue;
                                }
                                System.arraycopy(tmp, 4, buffer, SettingsHolder.getInstance().getRtpHeaderLength(), length);
                            } else {
                                // Without padding, the whole payload is copied after the header,
                                // as long as it fits in room.
                                if (length > room) {
                                    continue;
                                }
                                System.arraycopy(tmp, 0, buffer, SettingsHolder.getInstance().getRtpHeaderLength(), length);
                            }
                            // The packet length becomes header plus payload, e.g. 12 + 176 = 188,
                            // so the handler gets one contiguous packet.
                            length += off;
                            p.setData(buffer);
                            p.setLength(length);
                            ((RtpPacketProcessor) this.handler).handleIncomingPacket(p);
                        }
                    }
                    catch (SocketTimeoutException e10) {
                        if (!this.running) {
                            break;
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException e11) {
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                    catch (Exception e12) {
                        e12.printStackTrace();
                        if (!this.running) {
                            break;
                        }
                        this.stalled = true;
                    }
                }
            }
        }
    }
}
