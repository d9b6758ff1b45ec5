package sip.recv;

import androidx.appcompat.app.o0;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Receives SIP datagrams. It can sit paused without a socket until changeSocket or
 * changeSocketAndKey supplies one.
 */
public final class UdpReceiverThread extends Thread {
    public final SIPProvider provider;

    public volatile DatagramSocket socket;
    public int port;
    public volatile boolean running;
    public volatile boolean paused;
    public final Object lock;
    public volatile boolean received;
    public volatile String key;

    /**
     * A null socket starts the thread paused, and run then waits until a socket arrives. flag also
     * starts a helper thread bound to this receiver.
     */
    public UdpReceiverThread(SIPProvider sipProvider, String tname, DatagramSocket datagramsocket, boolean flag) {
        super(tname);
        socket = null;
        port = -1;
        lock = new Object();
        provider = sipProvider;
        socket = datagramsocket;
        key = null;
        if (datagramsocket != null) {
            socket = datagramsocket;
            try {
                // The 30-second timeout surfaces as an exception that run swallows, so the loop
                // rechecks running.
                socket.setSoTimeout(30000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            paused = false;
        } else {
            paused = true;
        }
        running = true;
        if (flag) {
            (new Thread(new o0(this, 8))).start();
        }

    }

    public UdpReceiverThread(SIPProvider sipProvider, String tname, DatagramSocket udpSocket, String k) {
        super(tname);
        socket = null;
        port = -1;
        lock = new Object();
        provider = sipProvider;
        socket = udpSocket;
        key = k;
        socket = udpSocket;
        try {
            socket.setSoTimeout(30000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        paused = false;
        running = true;
    }

    /**
     * Closing the old socket makes a blocked receive fail, which sends the loop round again. The
     * new socket is then installed and the waiting thread is woken.
     */
    public final void changeSocket(DatagramSocket udpSocketIn, int localPort) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
            }
            socket = null;
        }
        try {
            sleep(5L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        socket = udpSocketIn;
        port = localPort;
        try {
            socket.setSoTimeout(30000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paused = false;

        synchronized (this) {
            notify();
        }

        synchronized (lock) {
            // run waits on this object. The lock object is notified separately for any other
            // thread waiting on it.
            lock.notify();
        }
    }

    public final void changeSocketAndKey(DatagramSocket udpSocketIn, int localPort, String k) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
            }
            socket = null;
        }
        try {
            sleep(5L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        socket = udpSocketIn;
        key = k;
        port = localPort;
        try {
            socket.setSoTimeout(30000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paused = false;

        synchronized (this) {
            notify();
        }
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Both monitors are notified, so a waiting run wakes up, fails on the closed socket and sees
     * running cleared.
     */
    public final void shutdown() {
        running = false;
        try {
            socket.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        synchronized (this) {
            notify();
        }
        synchronized (lock) {
            lock.notify();
        }
        interrupt();
        try {
            Thread.sleep(100L);
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }

    public final void run() {
        ByteArray bytearray = new ByteArray(2000);
        DatagramPacket datagrampacket = new DatagramPacket(bytearray.arr, 2000);

        while (SIPProvider.serviceRunning && running) {
            bytearray.reset();
            try {
                // run sleeps here until changeSocket, changeSocketAndKey or shutdown calls notify.
                if (paused || socket == null || socket.isClosed()) {
                    synchronized (this) {
                        if (paused || socket == null || socket.isClosed())
                            wait();
                    }
                }
                // receive shrinks the packet length to the last datagram, so the full 2000 bytes
                // must be restored before each receive.
                datagrampacket.setLength(2000);
                socket.receive(datagrampacket);
                bytearray.length = datagrampacket.getLength();

                // The flag is set for every datagram, before any decoding.
                received = true;

                // Otherwise the datagram is decoded with key before it goes to the provider.
                if (DialerService.activeCallCount != 106 && !SettingsHolder.getSettings().getCurrentSignalingExtension().equalsIgnoreCase("110")) {
                    provider.onPacketReceived(bytearray, (InetSocketAddress) datagrampacket.getSocketAddress());
                } else {
                    byte TNKey[];
                    if (SIPProvider.useAlternateDecoder)
                        TNKey = com.google.firebase.b_2.x(key, bytearray.arr);
                    else
                        TNKey = com.bumptech.glide.f_2.Y(bytearray.arr, "###", key);


                    if (TNKey != null && TNKey.length > 0) {
                        // A successful decode replaces the buffer contents and is reported as
                        // coming from the SIP server address. Closing the socket then sends the
                        // thread back to waiting.
                        bytearray.copy(TNKey);
                        provider.onPacketReceived(bytearray, SIPProvider.serverAddress);
                        socket.close();
                    }

                }

            } catch (Exception exception) {
            }
        }
    }
}
