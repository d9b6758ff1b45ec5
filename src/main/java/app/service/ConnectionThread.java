/*
 * Runs network work on its own thread in one of three modes fixed at construction. Modes 0 and 1
 * open a socket to a named host on port 443, send SiteChecker.buildRequest(), and raise the
 * SiteChecker's score when any response bytes arrive. Mode 2 sends one framed packet for a
 * SIPProvider over TCP and hands the framed reply to SIPProvider.processPacket. The fields socket,
 * data and endpoint hold different types depending on mode. The SiteChecker constructor does not
 * start the thread, so the caller must call start(); the SIPProvider constructor starts it itself.
 */
package app.service;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.ImageLoader;

import logging.AppLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@SuppressWarnings("FieldCanBeLocal")
public final class ConnectionThread extends Thread {

    /**
     * Opened in every mode; in mode 2 it is the sending connection to the server port + 1.
     */
    public Socket socket;
    /**
     * Holds the resolved InetAddress in modes 0 and 1, and in mode 2 the copied packet, which
     * run() encodes and frames in place.
     */
    public Serializable data;
    /**
     * A host name String in modes 0 and 1; in mode 2 run() replaces it with the receiving Socket
     * to the server port + 2.
     */
    public Object endpoint;
    public final int mode;
    /**
     * Either the SiteChecker whose score is raised or the SIPProvider that gets the reply, cast
     * back in run() according to mode.
     */
    public final Runnable target;

    public ConnectionThread(final SiteChecker target, final int mode) {
        super();
        this.mode = mode;
        switch (mode) {

            case 0:
                this.target = target;
                this.endpoint = "www.google.com";
                break;

            case 1:
                this.target = target;
                this.endpoint = "m.facebook.com";
                break;

            // Any mode other than 0 or 1 keeps its value but is given the same host as mode 0.
            default:
                this.target = target;
                this.endpoint = "www.google.com";
                break;

        }

    }

    public ConnectionThread(final SIPProvider sipProvider, ByteArray data) {
        super();
        this.mode = 2;
        this.target = sipProvider;
        // run() frames this fresh 2000-byte buffer in place rather than the caller's ByteArray.
        this.data = new ByteArray(2000);
        ((ByteArray) this.data).copy(data);
        // Starting only after the copy means run() never sees a half-filled buffer.
        start();
    }

    // Closes the site checker's probe socket, if it was opened and is still open.
    private void closeSocket() {
        if (socket != null && !socket.isClosed()) {
            try {
                socket.close();
            } catch (IOException e) {
                AppLog.error(e);
            }
        }
    }

    @Override
    public void run() {

        switch (mode) {

            case 0:
                final SiteChecker ch = (SiteChecker) target;
                try {
                    data = InetAddress.getByName((String) endpoint);
                    socket = new Socket((InetAddress) data, 443);
                    // Reads wait at most 3 seconds, so a silent host ends the probe with an
                    // IOException instead of hanging.
                    socket.setSoTimeout(3000);
                    socket.getOutputStream().write(SiteChecker.buildRequest());
                    final int byteCount = SiteChecker.countResponseBytes(socket.getInputStream());
                    AppLog.logger.debug("[" + ch.tag + "] val: " + ch.score + " Google site checker byte count: " + byteCount);
                    if (byteCount > 0) {
                        // Mode 0 adds 100 and mode 1 adds 1, so, starting from 0 with one probe of
                        // each, 101 means both hosts replied, 100 only this one and 1 only the
                        // other.
                        ch.score += 100;
                    }
                } catch (UnknownHostException e) {
                    // Lookup and connection failures are only logged and leave the score
                    // unchanged.
                    AppLog.error(e);
                } catch (IOException e) {
                    AppLog.error(e);
                } finally {
                    closeSocket();
                }
                break;

            case 1:
                final SiteChecker chFb = (SiteChecker) target;
                int byteCount;
                try {
                    data = InetAddress.getByName((String) endpoint);
                    socket = new Socket((InetAddress) data, 443);
                    socket.setSoTimeout(3000);
                    socket.getOutputStream().write(SiteChecker.buildRequest());
                    byteCount = SiteChecker.countResponseBytes(socket.getInputStream());
                    AppLog.logger.debug("[" + chFb.tag + "] val: " + chFb.score + " Site checker byte count: " + byteCount);
                    if (byteCount > 0) {
                        chFb.score += 1;
                    }
                } catch (UnknownHostException e) {
                    AppLog.error(e);
                } catch (IOException e) {
                    AppLog.error(e);
                } finally {
                    closeSocket();
                }
                break;

            default:
                final SIPProvider sipProvider = (SIPProvider) target;
                try {
                    socket = new Socket();
                    // The packet goes out on the server port + 1 with a 2-second connect timeout;
                    // TCP_NODELAY sends the small frame without waiting to batch it.
                    socket.connect(new InetSocketAddress(SIPProvider.serverAddress.getAddress(), SIPProvider.serverAddress.getPort() + 1), 2000);
                    socket.setTcpNoDelay(true);

                    // The reply arrives on a separate connection to the server port + 2, whose
                    // reads time out after 10 seconds.
                    endpoint = new Socket();
                    ((Socket) endpoint).connect(new InetSocketAddress(SIPProvider.serverAddress.getAddress(), SIPProvider.serverAddress.getPort() + 2), 2000);
                    ((Socket) endpoint).setTcpNoDelay(true);
                    ((Socket) endpoint).setSoTimeout(10000);

                    // frame: header, two length bytes (big-endian), then the packet
                    final ByteArray header = new ByteArray(SettingsHolder.getInstance().getHeaderLength() + 2);
                    final byte[] HEADER = SIPProvider.getHeaderBytes();

                    if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                        // Copies at most header-length bytes of the template, so a longer template
                        // is truncated.
                        System.arraycopy(HEADER, 0, header.arr, 0,
                                ((HEADER.length > SettingsHolder.getInstance().getHeaderLength()) ? SettingsHolder.getInstance().getHeaderLength() : HEADER.length));
                        // pad a short header with random bytes
                        for (int i = HEADER.length; i < SettingsHolder.getInstance().getHeaderLength(); i++) {
                            // randomPositiveInt() % 256 yields 0 to 255, which fits one byte.
                            header.arr[i] = (byte) (DialerUtils.randomPositiveInt() % 256);
                        }
                    }

                    ((ByteArray) data).length = ImageLoader.encode(((ByteArray) data).offset, ((ByteArray) data).length, ((ByteArray) data).arr);

                    // The length written is the encoded payload length, so encoding has to happen
                    // first; a 300-byte payload gives 0x01 then 0x2C.
                    header.arr[SettingsHolder.getInstance().getHeaderLength()] = (byte) ((((ByteArray) data).length >> 8) & 0xff);
                    header.arr[SettingsHolder.getInstance().getHeaderLength() + 1] = (byte) (((ByteArray) data).length & 0xff);
                    // Marks header plus the two length bytes as the part prepend() puts ahead of
                    // the payload.
                    header.length = SettingsHolder.getInstance().getHeaderLength() + 2;
                    ((ByteArray) data).prepend(header);

                    final OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(((ByteArray) data).arr, ((ByteArray) data).offset, ((ByteArray) data).length);
                    socket.getOutputStream().flush();

                    AppLog.logger.debug("Balance Packet sent using TCP length  %s", ((ByteArray) data).length);
                    final ByteArray tcpDatagram = new ByteArray(2000);

                    int offset, hl = 0;
                    // The reply's header bytes are read and discarded; they are later overwritten
                    // by the length bytes at index 0, and end of stream stops the loop early.
                    while (hl < SettingsHolder.getInstance().getHeaderLength() && (offset = ((Socket) endpoint).getInputStream().read(
                            tcpDatagram.arr, hl, SettingsHolder.getInstance().getHeaderLength() - hl)) >= 0) {
                        hl += offset;
                    }
                    // readFully blocks until both length bytes arrive or throws EOFException,
                    // which the catch-all below handles.
                    new DataInputStream(((Socket) endpoint).getInputStream()).readFully(tcpDatagram.arr, 0, 2);
                    // Rebuilds the big-endian length, e.g. bytes 0x01 and 0x2C give 300.
                    final int length = ((tcpDatagram.arr[0] & 0xff) << 8) | (tcpDatagram.arr[1] & 0xff);
                    tcpDatagram.reset();
                    // Rejects a length that would overrun the 2000-byte buffer before any payload
                    // is read.
                    if (length > tcpDatagram.arr.length - tcpDatagram.offset) {
                        throw new IOException("Packet length " + length + " exceeds buffer size");
                    }
                    int r = 0;
                    // Loops because one read may return fewer bytes; if the stream ends early, r
                    // stays below length and only r bytes are decoded.
                    while (r < length && (offset = ((Socket) endpoint).getInputStream().read(tcpDatagram.arr, r, length - r)) >= 0) {
                        r += offset;
                    }
                    tcpDatagram.length = r;

                    // decode rewrites the received bytes in place, and its return becomes the
                    // length passed to processPacket.
                    tcpDatagram.length = ImageLoader.decode(tcpDatagram.offset, r, tcpDatagram.arr);
                    AppLog.logger.info("Balance Packet read using TCP length  %s", tcpDatagram.length);
                    sipProvider.processPacket(tcpDatagram, SIPProvider.serverAddress);
                } catch (final Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (((Socket) endpoint) != null && !((Socket) endpoint).isClosed()) {
                        try {
                            ((Socket) endpoint).close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (socket != null && !socket.isClosed()) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }

    }

}
