/*
 * Receives UDP datagrams on a socket that can be swapped at runtime, decodes each in place with
 * ImageLoader.decode and hands it to the provider's SettingsHolder along with the sender address.
 * run() waits on this object while paused or without an open socket; changeSocket closes the old
 * socket, installs the new one and notifies. Every receive error, including the 30-second timeout,
 * is swallowed and the loop tries again.
 */
package sip.recv;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.ImageLoader;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public final class UdpReceiveThread
extends Thread {
    public volatile DatagramSocket socket = null;
    /**
     * changeSocket also notifies this object, but run() waits only on the thread object itself.
     */
    public final Object lock;
    public final SIPProvider provider;
    /**
     * Cleared by changeSocket; run() waits while it is set.
     */
    public volatile boolean paused;
    public volatile boolean running;

    public UdpReceiveThread(SIPProvider object, String string, DatagramSocket datagramSocket) {
        super(string);
        this.lock = new Object();
        this.provider = object;
        this.socket = datagramSocket;
        this.socket = datagramSocket;
        try {
            this.socket.setSoTimeout(30000);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.paused = false;
        this.running = true;
    }

    /**
     * Closing the old socket makes a receive blocked on it throw. That exception is swallowed, so
     * the next pass uses the new socket.
     */
    public final void changeSocket(DatagramSocket datagramSocket) {
        if (this.socket != null) {
            try {
                this.socket.close();
            }
            catch (Exception exception) {}
            this.socket = null;
        }
        try {
            Thread.sleep((long)5);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.socket = datagramSocket;
        try {
            this.socket.setSoTimeout(30000);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.paused = false;
        synchronized (this) {
            this.notify();
        }
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    @Override
    public final void run() {
        ByteArray byteArray = new ByteArray(2000);
        // The packet wraps the ByteArray's own array, so datagrams land directly in the buffer
        // that decode later works on.
        DatagramPacket datagramPacket = new DatagramPacket(byteArray.arr, 2000);
        while (SIPProvider.serviceRunning) {
            if (!this.running) {
                return;
            }
            byteArray.reset();
            try {
                if (this.paused || this.socket == null || this.socket.isClosed()) {
                    synchronized (this) {
                        if (this.paused || this.socket == null || this.socket.isClosed())
                            this.wait();
                    }
                }
                // receive() shrinks the packet length to the last datagram's size, so the full
                // 2000-byte capacity is restored before every call.
                datagramPacket.setLength(2000);
                this.socket.receive(datagramPacket);
                byteArray.length = datagramPacket.getLength();
                byte[] arry = byteArray.arr;
                byteArray.length = ImageLoader.decode(byteArray.offset, byteArray.length, arry);
                // The label is "Base64 " followed by the sender's socket address; the decoded
                // length limits how much of the array is used.
                this.provider.settingsHolder.handleMessage("Base64 " + datagramPacket.getSocketAddress().toString(), byteArray.arr, byteArray.length, 2);
            }
            catch (Exception exception) {
            }
        }
    }
}
