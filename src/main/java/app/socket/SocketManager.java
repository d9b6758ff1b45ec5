/*
 * Manages one outgoing signaling socket and the threads that read from it, in one of three modes
 * fixed by the constructor's proto value. The constructor builds the receiver threads (four, or
 * one in mode 1) and a SocketProviderThread, and leaves everything paused with no socket bound.
 * resume() wakes the provider thread, empties the socket queue and resets each receiver's port
 * marker; send() peeks the queued socket, binds it to receiver slot index modulo the receiver
 * count, frames the payload for the mode and writes it. A socket found closed or failing during
 * send() is removed from the queue and a replacement is asked of the provider thread; close()
 * stops the receivers, closes queued sockets and stops the provider thread. The sockets queue,
 * index and paused are the state shared by all of these.
 */
package app.socket;

import app.ads2.ConcatHelper;

import logging.AppLog;
import logging.Logger;

import sip.recv.SignalingSocketManager;
import sip.recv.SshReceiverThread;
import sip.recv.TcpReceiverThread2;
import sip.recv.TcpStreamReceiverThread;

import com.elvalio.itelmobiledialer.protocol.ProtocolInfo;
import com.elvalio.itelmobiledialer.protocol.builder.HttpPacketBuilder;
import com.elvalio.itelmobiledialer.protocol.builder.PacketEncoder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.DialerUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;

public final class SocketManager implements SignalingSocketManager {
    // Mode of operation: 0 = MQTT receivers, 1 = SSH receiver, 2 = TCP receivers.
    public final int type;
    /**
     * Created with capacity 1 in every constructor branch, so it holds at most one socket; send()
     * peeks rather than takes, so the same socket serves every send until it is removed after
     * being found closed or after a failed write.
     */
    public final ArrayBlockingQueue sockets;
    // Receiver thread array (MQTT/TCP) or the socket provider thread (SSH).
    public final Object receivers;
    // SIPProvider (MQTT/TCP) or the SSH receiver thread array (SSH).
    public final Object provider;
    /**
     * Reset to 0 by the constructor and resume(); send() uses it modulo the receiver count to pick
     * a slot and compares it with that receiver's port field to detect a receiver bound to an
     * older socket.
     */
    public volatile int index;
    // Socket provider thread (MQTT/TCP) or the packet encoder (SSH).
    public final Object watchdog;
    /**
     * True from construction and after close(), false after resume(); isClosed() returns it
     * unchanged.
     */
    public volatile boolean paused;

    /**
     * Each branch starts its receivers at once but leaves them with no socket, port -1 and waiting
     * set, so no receiver is bound until send() hands one the queued socket. The default branch
     * builds the set that the case 0 branches of resume(), close() and send() cast to, while case
     * 2 here matches their default branches.
     */
    public SocketManager(SIPProvider sipProvider, int proto) {
        this.type = proto;

        switch(this.type) {
            case 1: {
                this.sockets = new ArrayBlockingQueue<Socket>(1);
                // In this mode the one-element receiver array lives in provider and the
                // SocketProviderThread in receivers, so later casts must follow the same swap.
                SshReceiverThread[] recv = new SshReceiverThread[1];
                this.provider = recv;
                SshReceiverThread thread = new SshReceiverThread("SIPRecvThreadSSH_0");
                thread.socket = null;
                thread.port = -1;
                thread.provider = sipProvider;
                AppLog.logger.debug(" new SIPRecvThreadTCP() :  %s", new Object[]{"SIPRecvThreadSSH_0"});
                thread.waiting = true;
                thread.running = true;
                // Each SSH receiver gets its own PacketEncoder, separate from the one kept in
                // watchdog that send() uses on outgoing data.
                thread.encoder = new PacketEncoder();
                recv[0] = thread;
                thread.start();
                this.index = 0;
                // The three branches call different SocketProviderThread constructors: with a
                // byte, with a char, or with no extra argument.
                this.receivers = new SocketProviderThread(this, (byte)0);
                this.paused = true;
                this.watchdog = new PacketEncoder();
                break;
            }
            case 2: {
                this.sockets = new ArrayBlockingQueue<Socket>(1);
                this.provider = sipProvider;
                this.receivers = new TcpReceiverThread2[4];

                for(int i = 0; i < 4; ++i) {
                    // Each thread name is built from its slot number and the prefix.
                    String name = ConcatHelper.concat(i, "SIPRecvThreadTCP_");
                    ((TcpReceiverThread2[])this.receivers)[i] = new TcpReceiverThread2((SIPProvider)this.provider, name, null);
                    ((TcpReceiverThread2[])this.receivers)[i].start();
                }

                this.index = 0;
                this.watchdog = new SocketProviderThread(this, '\0');
                this.paused = true;
                break;
            }
            default: {
                this.sockets = new ArrayBlockingQueue<Socket>(1);
                this.provider = sipProvider;
                this.receivers = new TcpStreamReceiverThread[4];

                // The MQTT receivers are configured field by field before start() so they begin
                // idle: no socket, port -1, waiting and running both true.
                for(int i = 0; i < 4; ++i) {
                    String name = ConcatHelper.concat(i, "SIPRecvThreadMQTT_");
                    TcpStreamReceiverThread thread = new TcpStreamReceiverThread(name);
                    thread.socket = null;
                    thread.port = -1;
                    thread.provider = (SIPProvider)this.provider;
                    AppLog.logger.debug(" new SIPRecvThreadMQTT() :  %s", new Object[]{name});
                    thread.waiting = true;
                    thread.running = true;
                    ((TcpStreamReceiverThread[])this.receivers)[i] = thread;
                    ((TcpStreamReceiverThread[])this.receivers)[i].start();
                }

                this.index = 0;
                this.watchdog = new SocketProviderThread(this);
                this.paused = true;
            }
        }
    }

    /**
     * Makes the manager usable for sending. Setting every receiver's port to -1 while index
     * becomes 0 guarantees a mismatch, so the first send() rebinds slot 0 even if it still holds a
     * socket.
     */
    public final void resume() {
        switch(this.type) {
            case 0: {
                this.paused = false;
                this.index = 0;
                SocketProviderThread watch = (SocketProviderThread)this.watchdog;
                // The provider thread is woken only when it is both waiting and paused; notify()
                // must be called while holding the thread object's monitor, otherwise it throws
                // IllegalMonitorStateException.
                if(watch.waiting && watch.paused) {
                    watch.waiting = false;
                    watch.paused = false;

                    synchronized(watch) {
                        watch.notify();
                    }
                }

                // With the queue empty, the next send() finds no socket and asks the provider
                // thread for one instead of writing to a socket from before the pause.
                this.sockets.clear();

                // Slots are null-checked before the port reset.
                for(int i = 0; i < 4; ++i) {
                    if(((TcpStreamReceiverThread[])this.receivers)[i] != null) {
                        ((TcpStreamReceiverThread[])this.receivers)[i].port = -1;
                    }
                }

                AppLog.logger.info("SocketManager resume time:  %s", new Object[]{Long.valueOf(System.currentTimeMillis())});
                break;
            }
            case 1: {
                this.paused = false;
                this.index = 0;
                // The SSH layout keeps the provider thread in receivers, not watchdog.
                SocketProviderThread socket = (SocketProviderThread)this.receivers;
                if(socket.waiting && socket.paused) {
                    socket.waiting = false;
                    socket.paused = false;

                    synchronized(socket) {
                        socket.notify();
                    }
                }

                this.sockets.clear();

                for(int i = 0; i < 1; ++i) {
                    if(((SshReceiverThread[])this.provider)[i] != null) {
                        ((SshReceiverThread[])this.provider)[i].port = -1;
                    }
                }

                AppLog.logger.info("SocketManager resume time:  %s", new Object[]{Long.valueOf(System.currentTimeMillis())});
                break;
            }
            default: {
                this.paused = false;
                this.index = 0;
                SocketProviderThread socket = (SocketProviderThread)this.watchdog;
                if(socket.waiting && socket.paused) {
                    socket.waiting = false;
                    socket.paused = false;

                    synchronized(socket) {
                        socket.notify();
                    }
                }

                this.sockets.clear();

                for(int i = 0; i < 4; ++i) {
                    if(((TcpReceiverThread2[])this.receivers)[i] != null) {
                        ((TcpReceiverThread2[])this.receivers)[i].port = -1;
                    }
                }

                AppLog.logger.info("SocketManager resume time:  %s", new Object[]{Long.valueOf(System.currentTimeMillis())});
            }
        }

    }

    /**
     * Shuts down in the same order in every mode: mark paused, stop each receiver, close every
     * queued socket, empty the queue, then stop the provider thread by clearing running and
     * interrupting it.
     */
    public final void close() {
        switch(this.type) {
            case 0: {
                this.paused = true;

                for(int i = 0; i < 4; ++i) {
                    TcpStreamReceiverThread thread = ((TcpStreamReceiverThread[])this.receivers)[i];
                    if(thread != null) {
                        AppLog.logger.debug("closeReceiver()", new Object[0]);

                        // running is cleared before the socket is closed and the thread woken, so
                        // a receiver that wakes from its read or wait() sees the stop request.
                        thread.running = false;
                        // Closing a socket makes a read blocked on it fail; the reference is then
                        // dropped so the receiver no longer holds it.
                        if(thread.socket != null && !thread.socket.isClosed()) {
                            try {
                                thread.socket.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            thread.socket = null;
                        }

                        // notify() wakes a receiver parked in wait() on its own monitor, and
                        // interrupt() covers other blocking calls.
                        synchronized(thread) {
                            thread.notify();
                        }

                        thread.interrupt();
                        ((TcpStreamReceiverThread[])this.receivers)[i].port = -1;
                    }
                }

                // Each close is wrapped separately so one failing socket does not stop the others
                // from being closed; errors are printed, not rethrown.
                for (Socket socket : (ArrayBlockingQueue<Socket>) this.sockets) {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                this.sockets.clear();
                SocketProviderThread watch = (SocketProviderThread)this.watchdog;
                watch.running = false;
                watch.interrupt();
                break;
            }
            case 1: {
                this.paused = true;
                // The single SSH receiver is always at index 0.
                SshReceiverThread thread2 = ((SshReceiverThread[])this.provider)[0];
                if(thread2 != null) {
                    AppLog.logger.debug("closeReceiver()", new Object[0]);
                    thread2.running = false;
                    if(thread2.socket != null && !thread2.socket.isClosed()) {
                        try {
                            thread2.socket.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        thread2.socket = null;
                    }

                    synchronized(thread2) {
                        thread2.notify();
                    }

                    thread2.interrupt();
                    ((SshReceiverThread[])this.provider)[0].port = -1;
                }

                for (Socket socket1 : (ArrayBlockingQueue<Socket>) this.sockets) {
                    if (socket1 != null) {
                        try {
                            socket1.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                this.sockets.clear();
                SocketProviderThread sock = (SocketProviderThread)this.receivers;
                sock.running = false;
                sock.interrupt();
                break;
            }
            default: {
                this.paused = true;

                for(int i = 0; i < 4; ++i) {
                    TcpReceiverThread2 thread = ((TcpReceiverThread2[])this.receivers)[i];
                    if(thread != null) {
                        // In TCP mode the receiver's own close() does the per-thread shutdown that
                        // the other modes perform inline.
                        thread.close();
                        ((TcpReceiverThread2[])this.receivers)[i].port = -1;
                    }
                }

                for (Socket socket2 : (ArrayBlockingQueue<Socket>) this.sockets) {
                    if (socket2 != null) {
                        try {
                            socket2.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                this.sockets.clear();
                SocketProviderThread watch = (SocketProviderThread)this.watchdog;
                watch.running = false;
                watch.interrupt();
            }
        }

    }

    /**
     * Sends one packet over the queued socket. With no socket queued, or a queued socket already
     * closed, it only requests a replacement from the provider thread and returns without writing
     * and without an exception. If framing or writing throws, the socket is removed from the
     * queue, a replacement is requested and the exception is rethrown to the caller.
     */
    public final void send(ByteArray array) throws IOException {
        boolean debugEnabled;
        int socialBypass;

        switch(this.type) {
            case 0: {
                System.currentTimeMillis();
                Socket socket = (Socket)this.sockets.peek();
                int index = this.index;
                // Selects the receiver for the current socket; with four receivers an index of 5
                // selects slot 1.
                int slot = index % 4;
                TcpStreamReceiverThread thread = ((TcpStreamReceiverThread[])this.receivers)[slot];
                Socket thrSocket;

                // Hand the current socket to the receiver when it is idle, lost its socket or serves an older one.
                if (thread != null && socket != null && (thread.waiting
                        || (thrSocket = ((TcpStreamReceiverThread[]) this.receivers)[slot].socket) == null
                        || thrSocket.isClosed()
                        || ((TcpStreamReceiverThread[]) this.receivers)[slot].port != index && !socket.isClosed())) {
                    try {
                        TcpStreamReceiverThread pausing = ((TcpStreamReceiverThread[]) this.receivers)[slot];
                        AppLog.logger.debug("pauseReceiving()", new Object[0]);
                        // The receiver is marked waiting and its old socket closed before
                        // changeSocket passes it the queued socket together with the current
                        // index.
                        pausing.waiting = true;
                        Socket oldSocket = pausing.socket;
                        if (oldSocket != null && !oldSocket.isClosed()) {
                            try {
                                pausing.socket.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pausing.socket = null;
                        }
                        ((TcpStreamReceiverThread[]) this.receivers)[slot].changeSocket(socket, index);
                    } catch (Exception e) {
                        // A failed rebind is only printed; the write below still goes ahead.
                        e.printStackTrace();
                    }
                }

                if(socket != null) {
                    // A closed socket is removed from the queue so the provider thread can queue a
                    // fresh one in the single slot.
                    if(socket.isClosed()) {
                        this.sockets.remove(socket);
                        ((SocketProviderThread)this.watchdog).requestSocket();
                    } else {
                        SocketProviderThread watch = (SocketProviderThread)this.watchdog;
                        ArrayBlockingQueue queue = this.sockets;

                        try {
                            if (!socket.isClosed()) {
                                array.length = com.bumptech.glide.g_2.m(array);
                                // The write covers array.offset up to array.length as they stand
                                // after the preceding step.
                                socket.getOutputStream().write(array.arr, array.offset, array.length);
                                socket.getOutputStream().flush();
                                debugEnabled = SIPProvider.debugEnabled;
                                socialBypass = SettingsHolder.getInstance().enableSocialBypass;
                            } else {
                                try {
                                    queue.remove(socket);
                                } catch (Exception e) {
                                }
                                watch.requestSocket();
                            }
                        } catch (Exception e) {
                            try {
                                queue.remove(socket);
                            } catch (Exception e1) {
                            }

                            watch.requestSocket();
                            throw e;
                        }
                    }
                } else {
                    ((SocketProviderThread)this.watchdog).requestSocket();
                }
                break;
            }
            case 1: {
                System.currentTimeMillis();
                Socket socket = (Socket)this.sockets.peek();
                int index = this.index;
                // Modulo 1 is always 0, so the single SSH receiver is always chosen.
                int slot = index % 1;
                SshReceiverThread thread = ((SshReceiverThread[])this.provider)[slot];
                Socket thrSocket;

                // Hand the current socket to the receiver when it is idle, lost its socket or serves an older one.
                if (thread != null && socket != null && (thread.waiting
                        || (thrSocket = ((SshReceiverThread[]) this.provider)[slot].socket) == null
                        || thrSocket.isClosed()
                        || ((SshReceiverThread[]) this.provider)[slot].port != index && !socket.isClosed())) {
                    try {
                        SshReceiverThread pausing = ((SshReceiverThread[]) this.provider)[slot];
                        AppLog.logger.debug("pauseReceiving()", new Object[0]);
                        pausing.waiting = true;
                        Socket oldSocket = pausing.socket;
                        if (oldSocket != null && !oldSocket.isClosed()) {
                            try {
                                pausing.socket.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pausing.socket = null;
                        }
                        ((SshReceiverThread[]) this.provider)[slot].changeSocket(socket, index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(socket != null) {
                    if(socket.isClosed()) {
                        this.sockets.remove(socket);
                        ((SocketProviderThread)this.receivers).requestSocket();
                    } else {
                        SocketProviderThread watch = (SocketProviderThread)this.receivers;
                        ArrayBlockingQueue queue = this.sockets;

                        try {
                            // The shared PacketEncoder from watchdog rewrites the bytes in
                            // array.arr from array.offset, and its return value becomes the number
                            // of bytes written.
                            PacketEncoder encoder = (PacketEncoder)this.watchdog;
                            byte[] data = array.arr;
                            array.length = encoder.encode(array.offset, array.length, data);

                            if (!socket.isClosed()) {
                                socket.getOutputStream().write(array.arr, array.offset, array.length);
                                socket.getOutputStream().flush();
                                debugEnabled = SIPProvider.debugEnabled;
                                socialBypass = SettingsHolder.getInstance().enableSocialBypass;
                            } else {
                                try {
                                    queue.remove(socket);
                                } catch (Exception e) {
                                }
                                watch.requestSocket();
                            }
                        } catch (Exception e) {
                            try {
                                queue.remove(socket);
                            } catch (Exception e1) {
                            }

                            watch.requestSocket();
                            throw e;
                        }
                    }
                } else {
                    ((SocketProviderThread)this.receivers).requestSocket();
                }
                break;
            }
            default: {
                System.currentTimeMillis();
                Socket socket = (Socket)this.sockets.peek();
                int index = this.index;
                int slot = index % 4;
                TcpReceiverThread2 thread = ((TcpReceiverThread2[])this.receivers)[slot];
                Socket thrSocket;

                // Hand the current socket to the receiver when it is idle, lost its socket or serves an older one.
                if (thread != null && socket != null && (thread.waiting
                        || (thrSocket = ((TcpReceiverThread2[]) this.receivers)[slot].socket) == null
                        || thrSocket.isClosed()
                        || ((TcpReceiverThread2[]) this.receivers)[slot].port != index && !socket.isClosed())) {
                    try {
                        ((TcpReceiverThread2[]) this.receivers)[slot].pause();
                        ((TcpReceiverThread2[]) this.receivers)[slot].changeSocket(socket, index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(socket != null) {
                    if(socket.isClosed()) {
                        this.sockets.remove(socket);
                        ((SocketProviderThread)this.watchdog).requestSocket();
                    } else {
                        SocketProviderThread watch = (SocketProviderThread)this.watchdog;
                        ArrayBlockingQueue queue = this.sockets;

                        try {
                            debugEnabled = SIPProvider.debugEnabled;
                            // The framing depends on the current signaling extension: for any
                            // value other than "504" a binary prefix is added, otherwise the
                            // payload is wrapped by HttpPacketBuilder.
                            if (!SettingsHolder.getInstance().getCurrentSignalingExtension().equals("504")) {
                                // Prefix: header bytes padded with random bytes, then the 16-bit payload length.
                                ByteArray headerArray;
                                // The prefix buffer is the configured header length plus two bytes
                                // for the payload length; with a header length of 0 it carries
                                // only those two bytes.
                                headerArray = new ByteArray(SettingsHolder.getInstance().getHeaderLength() + 2);
                                byte[] header = SIPProvider.getHeaderBytes();
                                if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                                    // At most the configured header length is copied; with a
                                    // header length of 6 and a 4-byte header, 4 bytes are copied
                                    // and positions 4 and 5 are filled with random bytes below.
                                    System.arraycopy(header, 0, headerArray.arr, 0, header.length > SettingsHolder.getInstance().getHeaderLength() ? SettingsHolder.getInstance().getHeaderLength() : header.length);

                                    // The padding loop starts at the real header length, so it
                                    // does not run when the header is as long as or longer than
                                    // the configured length.
                                    for(int origin_size = header.length; origin_size < SettingsHolder.getInstance().getHeaderLength(); ++origin_size) {
                                        // Masking with 255 keeps only the low byte of the random
                                        // value.
                                        headerArray.arr[origin_size] = (byte) (DialerUtils.randomPositiveInt() & 255);
                                    }
                                }

                                // The payload length is stored big-endian after the header and
                                // counts the payload only: 300 (0x012C) becomes bytes 0x01 and
                                // 0x2C, and lengths above 65535 keep only their low 16 bits, so
                                // 70000 is stored as 4464.
                                headerArray.arr[SettingsHolder.getInstance().getHeaderLength()] = (byte) (array.length >> 8 & 255);
                                headerArray.arr[SettingsHolder.getInstance().getHeaderLength() + 1] = (byte) (array.length & 255);
                                headerArray.length = SettingsHolder.getInstance().getHeaderLength() + 2;
                                // The prefix is attached to array after its length was taken, so
                                // the encoded length excludes the prefix.
                                array.prepend(headerArray);
                            } else {
                                Logger logger = AppLog.logger;
                                logger.debug("Normal data length:  %s", new Object[]{Integer.valueOf(array.length)});
                                byte[] data = array.arr;
                                // wrap receives the payload length and buffer and returns the new
                                // length; both lengths are logged for comparison.
                                array.length = HttpPacketBuilder.wrap(array.length, data);
                                logger.debug("HTTP data length:  %s", new Object[]{Integer.valueOf(array.length)});
                            }

                            if (!socket.isClosed()) {
                                socket.getOutputStream().write(array.arr, array.offset, array.length);
                                socket.getOutputStream().flush();
                                socialBypass = SettingsHolder.getInstance().enableSocialBypass;
                            } else {
                                try {
                                    queue.remove(socket);
                                } catch (Exception e) {
                                }
                                watch.requestSocket();
                            }
                        } catch (Exception e) {
                            try {
                                queue.remove(socket);
                            } catch (Exception e1) {
                            }

                            watch.requestSocket();
                            throw e;
                        }
                    }
                } else {
                    ((SocketProviderThread)this.watchdog).requestSocket();
                }
            }
        }

    }

    /**
     * The same flag is returned in every mode, so it reads true from construction until resume()
     * and again after close().
     */
    public final boolean isClosed() {
        switch(this.type) {
            case 0: {
                return this.paused;
            }
            case 1: {
                return this.paused;
            }
            default: {
                return this.paused;
            }
        }
    }

    /**
     * Chooses the remote address, stores it in the static SIPProvider.remoteAddress, then opens a
     * new TCP socket to it. With the first condition true, the first entry of the current
     * signaling protocol's address list is used; otherwise the switch IP is used with SWITCH_PORT
     * plus 22 when XOR encoding is on, or plus 1 when it is off, so a SWITCH_PORT of 5060 gives
     * 5082 or 5061.
     */
    public Socket connect() throws IOException {
        boolean debugEnabled = SIPProvider.debugEnabled;
        if(com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.s("504")) {
            // remoteAddress is assigned before connecting, so it changes even when the connect
            // attempt below fails.
            SIPProvider.remoteAddress = ProtocolInfo.getSocketAddress((String) SettingsHolder.getInstance().getCurrentSignalingProtocol().getAddressList().get(0));
        } else if(SettingsHolder.getInstance().useXorEncoding) {
            SIPProvider.remoteAddress = new InetSocketAddress(SettingsHolder.getInstance().SWITCH_IP.toString(), SettingsHolder.getInstance().SWITCH_PORT + 22);
        } else {
            SIPProvider.remoteAddress = new InetSocketAddress(SettingsHolder.getInstance().SWITCH_IP.toString(), SettingsHolder.getInstance().SWITCH_PORT + 1);
        }

        Socket socket = new Socket();
        // The 2000 ms timeout bounds the connect; when it expires a SocketTimeoutException, which
        // is an IOException, reaches the caller.
        socket.connect(SIPProvider.remoteAddress, 2000);
        // TCP_NODELAY turns off Nagle's algorithm so that small packets are sent at once instead
        // of waiting to be merged.
        if(!socket.getTcpNoDelay()) {
            socket.setTcpNoDelay(true);
        }

        return socket;
    }
}
