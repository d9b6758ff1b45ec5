/*
 * Receives plain RTP datagrams on a UDP socket and forwards each one to RtpPacketProcessor. The
 * thread starts paused and waits until replaceSocket installs a socket with a 60 s timeout, clears
 * paused and notifies it. Every received packet also sets SocialSocketManager.paused and
 * increments packetCount. close clears running, interrupts the thread and closes the socket, so a
 * blocked wait or receive fails and the loop exits.
 */
package app.media.receive;

import logging.AppLog;
import app.media.rtp.AudioPlaybackThread;
import app.media.rtp.RtpPacketProcessor;
import app.socket2.SocialSocketManager;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public final class ReceiverThread extends Thread {

    public static int threadCount = 0;
    public final RtpPacketProcessor packetHandler;
    public final SIPProvider provider;
    public final AudioPlaybackThread rbtPlayer;
    public DatagramSocket socket = null;
    public volatile boolean running = false;
    public volatile boolean paused = false;
    public int packetCount = 0;

    /**
     * The socket is stored, but paused is true and no timeout is applied, so run() waits until
     * replaceSocket resumes it.
     */
    public ReceiverThread(final SIPProvider provider, final AudioPlaybackThread rbtPlayer, RtpPacketProcessor packetHandler, DatagramSocket currentUdpSocket) {
        super("ReceiverThread_" + threadCount++);
        this.socket = currentUdpSocket;
        this.provider = provider;
        this.rbtPlayer = rbtPlayer;
        this.packetHandler = packetHandler;

        running = true;
        paused = true;

        AppLog.logger.debug("Receiver created");
    }

    public void close() {
        AppLog.logger.debug("Requested for closing..");

        // running is cleared before the interrupt and the close, so the exception those cause is
        // seen with running false and ends the loop instead of being logged.
        running = false;
        this.interrupt();
        if (socket != null)
            socket.close();
    }

    public void replaceSocket(DatagramSocket socket) {
        // The old socket is closed only when a different object is passed, so reinstalling the
        // same socket keeps it open.
        if (this.socket != null && !this.socket.equals(socket)) {
            try {
                this.socket.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            this.socket = null;
        }

        try {
            Thread.sleep(5);
        } catch (Exception ex) {

        }

        this.socket = socket;
        if (this.socket != null) {
            try {
                this.socket.setSoTimeout(60 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        paused = false;
        synchronized (this) {
            notify();
        }

        // packetCount restarts at 0 for each newly installed socket.
        packetCount = 0;
    }

    @Override
    public void run() {
        running = true;
        byte[] data = new byte[1600];
        DatagramPacket packet = new DatagramPacket(data, data.length);

        AppLog.logger.info("Receiver started :  %s", getName());

        while (running) {
            if (provider.rbtPlaying) {
                AppLog.logger.info("Play RBT");
                rbtPlayer.playFrame();
                continue;
            } else if (paused || socket == null || socket.isClosed()) {
                synchronized (this) {
                    try {
                        AppLog.logger.info("Going to wait");
                        // Checking again under the lock keeps a notify from replaceSocket, issued
                        // just before this point, from being missed.
                        if (paused || socket == null || socket.isClosed())
                            wait();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLog.logger.warn("Receiver crashed while resuming:  %s", e.getMessage());
                    }
                    AppLog.logger.info("Receiver resumed");

                    if (provider.rbtPlaying)
                        continue;
                }
            }

            packet.setData(data);
            try {
                if (socket != null) {
                    // Blocks for up to the 60 s timeout. A timeout throws, is logged below, and
                    // the loop tries again.
                    socket.receive(packet);
                    AppLog.logger.info("receiving data Length: " + packet.getLength() + " Seq No: " + packet.getData()[packet.getLength() - 1] + " from local port: " + socket.getLocalPort() + " from remote address: " + packet.getSocketAddress());
                    packetCount++;
                    SocialSocketManager.paused = true;

                    packetHandler.handleIncomingPacket(packet);
                }
            } catch (Exception ex) {
                // While running, every failure, including a timeout, is only logged. After close
                // it breaks out of the loop.
                if (running) {
                    AppLog.logger.error(ex, "ReceivedPacket: " + packetCount + " Exception reading data: Exception: ");
                } else {
                    break;
                }
            }
        }


    }

}
