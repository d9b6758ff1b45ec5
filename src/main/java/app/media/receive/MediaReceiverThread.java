/*
 * Receives call media either as UDP datagrams (mode 0, name constructor) or as a framed TCP stream
 * (mode 1, provider constructor), and forwards each frame to
 * RtpPacketProcessor.handleIncomingPacket. Both loops share socket, paused, running and decoder
 * with the setters. setUdpSocket or setTcpSocket swaps the socket, clears paused and notifies this
 * object to wake a loop that is blocked in wait(). In TCP mode the header-length prefix read from
 * SettingsHolder is kept at the start of the 1600-byte data buffer, and the frame body is copied
 * in after it, using a layout chosen by mediaEncodeExtension. While provider.rbtPlaying is set,
 * either loop plays ringback frames instead of reading.
 */
package app.media.receive;

import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import com.google.firebase.b_2;
import com.elvalio.itelmobiledialer.protocol.builder.SshStreamReader;
import com.elvalio.itelmobiledialer.protocol.builder.StreamReader;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.CallState;
import com.elvalio.itelmobiledialer.util.ImageLoader;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import logging.AppLog;
import app.media.rtp.AudioPlaybackThread;
import app.media.rtp.RtpPacketProcessor;

public final class MediaReceiverThread extends Thread {
    public static int udpThreadCount = 0;
    public RtpPacketProcessor packetHandler;
    public volatile boolean running;
    public volatile boolean paused;
    public SIPProvider provider;
    /**
     * Post-incremented in the TCP constructor, so the first TCP thread is named
     * ReceiverThreadTCP_0.
     */
    public static int tcpThreadCount = 0;

    /**
     * In UDP mode this counts the datagrams processed since the last setUdpSocket. setTcpSocket
     * stores whatever value its caller passes, and the TCP constructor starts it at -1.
     */
    public int packetCount;
    /**
     * Each loop casts this to its own type: DatagramSocket in mode 0 and Socket in mode 1. So
     * setUdpSocket must only be used on a mode 0 thread, and setTcpSocket only on a mode 1 thread.
     */
    public Closeable socket = null;
    public AudioPlaybackThread rbtPlayer;
    /**
     * Holds a String key when read by the UDP loop (set by setUdpSocket), and an SshStreamReader
     * for the TCP extension 505 branch.
     */
    public Object decoder;
    // 0: UDP receiver, 1: TCP receiver
    public final int mode;

    private void runUdp() {
        running = true;
        byte[] data = new byte[1600];

        DatagramPacket packet = new DatagramPacket(data, data.length);

        AppLog.logger.info("Receiver started :  %s", getName());

        while (running) {
            if (provider.rbtPlaying) {
                AppLog.logger.info("Play RBT");
                rbtPlayer.playFrame();
                continue;
            } else if (paused || socket == null || ((DatagramSocket) socket).isClosed()) {
                synchronized (this) {
                    try {
                        AppLog.logger.info("Going to wait");
                        if (paused || socket == null || ((DatagramSocket) socket).isClosed())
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

            // Restores the original receive buffer, since a previous pass may have replaced it
            // with the decoded array.
            packet.setData(data);
            try {
                if (socket != null) {
                    ((DatagramSocket) socket).receive(packet);

                    // Frames are only processed outside the READY and INITIATING call states. In
                    // those two states the loop sets paused, so the next pass waits until a setter
                    // resumes it.
                    if (SIPProvider.callState != CallState.READY && SIPProvider.callState != CallState.INITIATING) {
                        AppLog.logger.info("receiving data Length: " + packet.getLength() + " Seq No: " + packet.getData()[packet.getLength() - 1] + " from local port: " + ((DatagramSocket) socket).getLocalPort() + " from remote address: " + packet.getSocketAddress());
                        packetCount++;
                        byte[] resMediaData;
                        // The whole receive buffer array is passed, not just the received length,
                        // and decoder is cast to the String key that setUdpSocket stored.
                        if (SIPProvider.useDnsEncoding) {
                            byte[] bArr_packet = packet.getData();
                            String key = (String) decoder;
                            resMediaData = b_2.x(key, bArr_packet);
                        } else {
                            resMediaData = f_2.Y(packet.getData(), "###", (String) decoder);
                        }
                        if (resMediaData == null) {
                            AppLog.logger.warn("Invalid DNS Response from Media");
                        } else {
                            // setData(byte[]) resets the offset to 0 and the length to the full
                            // length of the returned array. The size check below therefore applies
                            // to the decoded array's length.
                            packet.setData(resMediaData);
                            AppLog.logger.info("receiving data Length: " + packet.getLength() + " Seq No: " + packet.getData()[packet.getLength() - 1] + " (after removing DNS headers) ");

                            // Arrays of 15 bytes or fewer are dropped as no voice. A 12-byte
                            // result, for example, is only logged.
                            if (packet.getLength() > 15) {
                                packetHandler.handleIncomingPacket(packet);
                            } else {
                                AppLog.logger.notice("No Voice");
                            }
                        }
                    } else {
                        paused = true;
                    }
                }
            } catch (Exception ex) {
                // A receive timeout (60 s, set by setUdpSocket) or a close while blocked ends up
                // here. The loop keeps going while running is true and exits once it has been
                // cleared.
                if (running) {
                    AppLog.logger.warn("ReceivedPacket: " + packetCount + " Exception reading data: Exception: " + ex);
                } else {
                    break;
                }
            } finally {
                // Closing in finally releases the socket on the pass where running turns false,
                // whichever path led there.
                if (!running && socket != null) {
                    if (!((DatagramSocket) socket).isClosed()) {
                        ((DatagramSocket) socket).close();
                    }
                }
            }
        }
    }

    /**
     * Closes the previous socket only when a different object is passed, so reinstalling the same
     * socket keeps it open. It then installs the new socket with a 60 s read timeout, stores str
     * as the decoder key, unpauses and wakes the loop. Passing null still clears paused, but the
     * loop waits again because the socket is null.
     */
    public void setUdpSocket(DatagramSocket socket, String str) {
        if (this.socket != null && !this.socket.equals(socket)) {
            try {
                ((DatagramSocket) this.socket).close();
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
        decoder = str;
        if (socket != null) {
            try {
                ((DatagramSocket) this.socket).setSoTimeout(60 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        paused = false;
        synchronized (this) {
            notify();
        }

        // Reset after the notify, so the count restarts for the new socket.
        packetCount = 0;
    }

    /**
     * Unlike setUdpSocket, this closes any current socket without comparing it to tcpSocket, so
     * passing the already installed socket closes it before reinstalling it. The packetCount
     * argument replaces the stored count.
     */
    public void setTcpSocket(Socket tcpSocket, int packetCount) {
        if (socket != null) {
            try {
                ((Socket) socket).close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            socket = null;
        }

        try {
            Thread.sleep(5);
        } catch (Exception ex) {

        }

        socket = tcpSocket;
        if (socket != null) {
            try {
                ((Socket) socket).setSoTimeout(60 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.packetCount = packetCount;
        paused = false;
        synchronized (this) {
            notify();
        }

        long timestamp = System.currentTimeMillis();
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                runUdp();
                return;

            default:
                // data holds the outgoing packet, with the RTP header in its first
                // getRtpHeaderLength() bytes and the body after it. data_2 is scratch space for
                // each raw frame.
                running = true;
                byte[] data = new byte[1600];
                byte[] data_2 = new byte[1600];
                DatagramPacket packet = new DatagramPacket(data, data.length);

                while (running) {
                    if (provider.rbtPlaying) {
                        rbtPlayer.playFrame();
                        continue;
                    } else if (paused || socket == null || ((Socket) socket).isClosed()) {
                        synchronized (this) {
                            try {
                                if (paused || socket == null || ((Socket) socket).isClosed())
                                    wait();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (provider.rbtPlaying)
                                continue;
                        }
                    }

                    try {
                        // bytes of the RTP header read directly into the packet buffer
                        int totalDataLen = 0;

                        // Only the plain branch at the end sets totalDataLen. The other branches
                        // leave it at 0, so the packet length is packetLen alone.
                        if (socket != null && !((Socket) socket).isClosed()) {
                            int packetLen = 0;

                            // Extension "504": one readFully call fills data_2, and frames shorter
                            // than 6 bytes are skipped. With H = 12, readDataLen = 200 and bytes
                            // 16 and 17 equal to 0x00 and 0x0A, packetLen = 200 - 10 - 6 = 184.
                            // The 12 header bytes go to data[0..12), and 172 bytes from
                            // data_2[18..190) go to data[12..184).
                            if (!SettingsHolder.getInstance().mediaEncodeExtension.isEmpty() && SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("504")) {
                                int readDataLen = StreamReader.readFully(((Socket) socket).getInputStream(), data_2);

                                if (readDataLen < 6)
                                    continue;

                                packetLen = (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 4]) & 0xFF);
                                packetLen = (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 5]) & 0xFF | (packetLen << 8));
                                packetLen = readDataLen - packetLen - 6;

                                // fits rejects copies that would fall outside either array or have
                                // a negative length, so a malformed frame is skipped instead of
                                // throwing.
                                if (!fits(data_2, SettingsHolder.getInstance().getRtpHeaderLength() + 6, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen - SettingsHolder.getInstance().getRtpHeaderLength()))
                                    continue;

                                System.arraycopy(data_2, 0, data, 0, SettingsHolder.getInstance().getRtpHeaderLength());
                                System.arraycopy(data_2, SettingsHolder.getInstance().getRtpHeaderLength() + 6, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen - SettingsHolder.getInstance().getRtpHeaderLength());
                            } else if (!SettingsHolder.getInstance().mediaEncodeExtension.isEmpty() && SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("505")) {
                                AppLog.logger.info("SSH Receiving media data");
                                // Extension "505": decoder must be an SshStreamReader here, and
                                // the length it returns is the frame size in data_2.
                                packetLen = ((SshStreamReader) decoder).readPacket(((Socket) socket).getInputStream(), data_2, 0);
                                // With headerMode > 0, the big-endian value in bytes 2 and 3 is
                                // subtracted along with 4 bytes, and the body starts at offset 4.
                                // For example, packetLen 100 with bytes 0x00 and 0x06 copies 100 -
                                // 6 - 4 = 90 bytes to data[H].
                                if (provider.headerMode > 0) {
                                    int seq = (int) (((int) data_2[2]) & 0xFF);
                                    seq = (seq << 8);
                                    seq |= (int) (((int) data_2[3]) & 0xFF);
                                    packetLen = packetLen - seq - 4;

                                    if (!fits(data_2, 4, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen))
                                        continue;
                                    System.arraycopy(data_2, 4, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen);
                                } else {
                                    if (!fits(data_2, 0, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen))
                                        continue;
                                    System.arraycopy(data_2, 0, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen);
                                }
                            } else if (!SettingsHolder.getInstance().mediaEncodeExtension.isEmpty() && SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("507")) {
                                AppLog.logger.info("MQTT Receiving media data");
                                packetLen = g_2.n(((Socket) socket).getInputStream(), data_2, 0);

                                AppLog.logger.info("MQTT readBytes media data packLen:  %s", packetLen);
                                // The count returned by the read only decides whether to skip an
                                // empty frame. packetLen is then replaced by the big-endian value
                                // at data_2[H] and data_2[H+1].
                                if (packetLen <= 0) {
                                    AppLog.logger.info("MQTT empty media packet received");
                                    continue;
                                }

                                packetLen = (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength()]) & 0xFF);
                                packetLen = (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 1]) & 0xFF | (packetLen << 8));
                                AppLog.logger.info("MQTT first2Bytes media data packLen:  %s", packetLen);
                                // With H = 12, bytes 12 and 13 of 0x00 and 0x64 (100) and bytes 16
                                // and 17 of 0x00 and 0x08, packetLen = 100 - 8 - 4 = 88. The body
                                // is copied from the fixed offset 6, not from an offset relative
                                // to H.
                                if (provider.headerMode > 0) {
                                    int seq = (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 2]) & 0xFF);
                                    seq = (seq << 8);
                                    seq |= (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 3]) & 0xFF);

                                    int len = (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 4]) & 0xFF);
                                    len = (len << 8);
                                    len |= (int) (((int) data_2[SettingsHolder.getInstance().getRtpHeaderLength() + 5]) & 0xFF);

                                    packetLen = packetLen - len - 4;

                                    if (!fits(data_2, 6, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen))
                                        continue;
                                    System.arraycopy(data_2, 6, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen);
                                } else {
                                    if (!fits(data_2, 0, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen))
                                        continue;
                                    System.arraycopy(data_2, 0, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen);
                                }
                            } else {
                                // Default framing: the RTP header is read straight into
                                // data[0..H), looping over partial reads, and a two-byte
                                // big-endian length follows it.
                                while (totalDataLen < SettingsHolder.getInstance().getRtpHeaderLength()) {
                                    if (((Socket) socket).getInputStream().available() < 0)
                                        break;

                                    totalDataLen = totalDataLen + ((Socket) socket).getInputStream().read(data, totalDataLen, SettingsHolder.getInstance().getRtpHeaderLength() - totalDataLen);
                                }

                                byte[] arr = new byte[2];

                                ((Socket) socket).getInputStream().read(arr, 0, arr.length);
                                // For example, the bytes 0x01 and 0x2C give packetLen 300.
                                packetLen = (int) (((int) arr[0]) & 0xFF);
                                packetLen = (int) (((int) arr[1]) & 0xFF | (packetLen << 8));

                                // A length above 1600 cannot fit in data_2, so that many bytes are
                                // read and discarded in chunks of at most 1600, which keeps the
                                // stream aligned on the next frame. A length of 2000, for example,
                                // is drained as 1600 bytes and then 400.
                                if (packetLen > data_2.length) {
                                    int skipped = 0;
                                    while (skipped < packetLen) {
                                        int n = ((Socket) socket).getInputStream().read(data_2, 0, Math.min(data_2.length, packetLen - skipped));
                                        if (n < 0)
                                            break;
                                        skipped += n;
                                    }
                                    continue;
                                }

                                int readLen = 0;
                                // Loops until the whole body of packetLen bytes is in data_2,
                                // since one read may return fewer bytes.
                                while (readLen < packetLen) {
                                    if (((Socket) socket).getInputStream().available() < 0)
                                        break;

                                    readLen = readLen + ((Socket) socket).getInputStream().read(data_2, readLen, packetLen - readLen);
                                }

                                // Extension "508": the body is decoded in place, and the decoded
                                // length replaces packetLen before the header-mode trim.
                                if (!SettingsHolder.getInstance().mediaEncodeExtension.isEmpty() && SettingsHolder.getInstance().mediaEncodeExtension.toString().equals("508")) {
                                    int decodeLen = ImageLoader.decode(0, packetLen, data_2);

                                    packetLen = decodeLen;
                                }

                                if (provider.headerMode > 0) {
                                    int seq = (int) (((int) data_2[2]) & 0xFF);
                                    seq = (seq << 8);
                                    seq |= (int) (((int) data_2[3]) & 0xFF);
                                    packetLen = packetLen - seq - 4;

                                    if (!fits(data_2, 4, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen))
                                        continue;
                                    System.arraycopy(data_2, 4, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen);
                                } else {
                                    if (!fits(data_2, 0, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen))
                                        continue;
                                    System.arraycopy(data_2, 0, data, SettingsHolder.getInstance().getRtpHeaderLength(), packetLen);
                                }
                            }

                            if (packetLen > 1600) {
                                continue;
                            }

                            packet.setData(data);
                            // In the default branch the length is the header bytes read plus the
                            // body, for example 12 + 172 = 184.
                            packet.setLength(totalDataLen + packetLen);

                            packetHandler.handleIncomingPacket(packet);
                        } else {
                            AppLog.logger.warn("Socket is null or closed waiting 5 ms");
                            // No usable socket: a short sleep avoids spinning until a setter
                            // supplies one.
                            Thread.sleep(5);
                            continue;
                        }
                    } catch (SocketTimeoutException ste) {
                        if (!running) {
                            break;
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        if (!running) {
                            break;
                        } else {
                            paused = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (!running) {
                            break;
                        } else {
                            paused = true;
                        }
                    }
                }
        }
    }

    /**
     * Builds a TCP-mode receiver (mode 1) that starts paused, with packetCount at -1 and an
     * SshStreamReader as the decoder that the "505" branch needs.
     */
    public MediaReceiverThread(SIPProvider provider, AudioPlaybackThread rbtPlayer, RtpPacketProcessor packetHandler) {
        super("ReceiverThreadTCP_" + tcpThreadCount++);
        this.mode = 1;
        packetCount = -1;
        this.provider = provider;
        this.rbtPlayer = rbtPlayer;
        this.packetHandler = packetHandler;

        running = true;
        paused = true;

        decoder = new SshStreamReader();
    }

    /**
     * Sets only the name and mode 0. provider, rbtPlayer and packetHandler are not set here and
     * must be assigned through the public fields before start, because runUdp reads provider on
     * its first pass.
     */
    public MediaReceiverThread(String name) {
        super(name);
        this.mode = 0;
    }

    /**
     * True only when length and both positions are non-negative and the copy ends inside both
     * arrays. For example, srcPos 4 with length 1597 on a 1600-byte source fails, since 4 + 1597 =
     * 1601.
     */
    private static boolean fits(byte[] src, int srcPos, byte[] dest, int destPos, int length) {
        return length >= 0 && srcPos >= 0 && destPos >= 0
                && srcPos + length <= src.length && destPos + length <= dest.length;
    }
}
