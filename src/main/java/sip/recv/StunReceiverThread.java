package sip.recv;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import logging.AppLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Takes one response per socket, unwraps it with key and passes the result to the settings holder.
 * Then it waits for the next socket.
 */
public final class StunReceiverThread extends Thread {
    public final SIPProvider provider;

    public static int threadCount;
    public volatile boolean running;
    public DatagramSocket socketStun;
    public volatile String key;
    public int packetCount = 0;

    public StunReceiverThread(SIPProvider sipProvider, String k, DatagramSocket udpSocket) {
        // The shared counter gives each thread's name a different suffix.
        super("STUNRecvThreadDFProv_" + threadCount++);
        socketStun = udpSocket;
        key = k;
        provider = sipProvider;
        running = true;
        AppLog.logger.debug("Receiver created");
    }

    public final void changeSocket(DatagramSocket udpSocket, String k) {
        // Passing the socket already in use leaves it open.
        if (socketStun != null && !socketStun.equals(udpSocket)) {
            try {
                socketStun.close();
            } catch (Exception socketexception) {
                socketexception.printStackTrace();
            }
            socketStun = null;
        }
        try {
            Thread.sleep(5);
        } catch (Exception ie) {
        }

        socketStun = udpSocket;
        key = k;

        try {
            // A null socket is accepted. The woken thread fails on it and goes back to waiting.
            if (socketStun != null)
                socketStun.setSoTimeout(60000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (this) {
            notify();
        }
        // packetCount counts only the packets received on the current socket.
        packetCount = 0;
    }

    public final void run() {
        running = true;
        byte[] data = new byte[1600];
        DatagramPacket packet = new DatagramPacket(data, 1600);
        AppLog.logger.info("Receiver started :  %s", this.getName());
        while (running) {

            if (socketStun == null || socketStun.isClosed()) {
                synchronized (this) {
                    try {
                        AppLog.logger.info("Going to wait");
                        // changeSocket's notify wakes this wait.
                        if (socketStun == null || socketStun.isClosed())
                            wait();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppLog.logger.error(ex, "Receiver crashed while resuming: ");
                    }
                    AppLog.logger.info("Receiver resumed");
                }
            }
            // Restores the 1600-byte buffer, which the previous round replaced with the decoded
            // array. setData also resets the length to the full buffer.
            packet.setData(data);

            try {
                socketStun.receive(packet);

                AppLog.logger.info("receiving data Length: " + packet.getLength() + " from local port: "
                        + socketStun.getLocalPort() + " from remote address: " + packet.getSocketAddress());

                packetCount++;
                byte stunPacket[] = com.bumptech.glide.f_2.Y(packet.getData(), "###", key);

                if (stunPacket != null) {
                    // setData sets the packet length to the decoded array's length, so the length
                    // logged and passed on is the decoded size.
                    packet.setData(stunPacket);
                    AppLog.logger.info("receiving data Length: " + packet.getLength() + " (after removing DNS headers) ");
                    provider.settingsHolder.handlePacket("DNS " + packet.getSocketAddress(), packet.getData(), packet.getLength(), 2);
                } else
                    AppLog.logger.info("Invalid DNS Response from Provisioning");

            } catch (Exception ex) {
                AppLog.logger.error(ex, "ReceivedPacket: " + packetCount + " Exception reading data: Exception: ");
            } finally {
                // the socket serves a single response; the thread waits for the next one
                if (socketStun != null && !socketStun.isClosed()) {
                    socketStun.close();
                }
            }
        }
    }
}
