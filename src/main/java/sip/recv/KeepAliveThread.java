/*
 * Runs a loop that opens a signalling TCP socket, sometimes sends one ping frame built from the
 * provider's credentials, then reads one framed reply and hands it to the provider before closing
 * the socket and starting over. A frame is a header of SettingsHolder.getHeaderLength() bytes,
 * then a two-byte big-endian length, then that many payload bytes. The loop blocks in wait() on
 * this thread object while an outside field differs from 4 or ImageLoader reports suspended, so
 * another thread must notify it to resume. Both the running flag and SIPProvider.serviceRunning
 * are checked at the top of each pass.
 */
package sip.recv;

import android.os.Process;
import app.socket.TcpSignallingManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import intents.IntentFactory;
import logging.AppLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Random;

public final class KeepAliveThread
extends Thread {
    public SIPProvider provider;
    public Socket socket;
    /**
     * Checked only at the top of each pass, so clearing it takes effect after the current read
     * ends or times out.
     */
    public volatile boolean running;
    public TcpSignallingManager socketFactory;

    public KeepAliveThread(String string) {
        super(string);
    }

    /**
     * Builds a payload of CRLF-terminated key=value lines and encodes it one of two ways, chosen
     * by useXorEncoding. It then frames the payload with a header and length and writes it out.
     * Both buffers are local, so nothing is shared with run()'s buffer.
     */
    public final void sendPing(Socket socket) throws IOException {
        ByteArray byteArray = new ByteArray(1000);
        ByteArray byteArray2 = new ByteArray(1400);
        byteArray2.append("PING2U=").append(this.provider.userName).append("\r\n");
        byteArray2.append("P=").append(this.provider.password).append("\r\nO=").append(this.provider.operatorCode).append("\r\n").append("ANDROID");
        byteArray2.append("\r\n");
        byteArray2.append("V=").append(SIPProvider.getVersion()).append("\r\n");
        // The IMEI line is left out when the value is empty.
        if (!this.provider.imei.isEmpty()) {
            byteArray2.append("IMEI=").append(this.provider.imei).append("\r\n");
        }
        // In either mode a header length of 0 leaves the payload plain apart from the final
        // ImageLoader.encode step.
        if (SettingsHolder.getInstance().useXorEncoding) {
            if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                int n4 = byteArray2.length;
                byte[] byArray = byteArray2.arr;
                int n3 = byteArray2.offset;
                // Padding to paddedLength(100, n4) is applied only when that target stays under
                // 1400; otherwise the payload goes out unpadded.
                int n5 = IntentFactory.paddedLength(100, n4);
                // pad the payload with random bytes
                if (n5 < 1400) {
                    for (; n4 < n5; ++n4) {
                        byArray[n4 + n3] = (byte)(DialerUtils.randomPositiveInt() & 255);
                    }
                    byteArray2.length = n5;
                }
                byteArray.reset();
                for (int k = 0; k < SettingsHolder.getInstance().getHeaderLength(); ++k) {
                    // Each key byte is randomPositiveInt() % 135 + 1, which falls in 1..135
                    // whenever randomPositiveInt() is non-negative.
                    byteArray.appendByte(DialerUtils.randomPositiveInt() % 135 + 1);
                }
                // Prepending changes offset and length, so arr, offset and length are read again
                // after it; n includes the header.
                byteArray2.prepend(byteArray);
                int n = byteArray2.length;
                byte[] byArray2 = byteArray2.arr;
                int n2 = byteArray2.offset;
                // XOR everything after the random header with the header bytes
                for (int k = SettingsHolder.getInstance().getHeaderLength(); k < SettingsHolder.getInstance().getHeaderLength() + n; ++k) {
                    // Key bytes repeat every H positions, where H is the header length: with H =
                    // 4, byte 6 is XORed with byte 6 % 4 = 2.
                    byArray2[n2 + k] ^= byArray2[n2 + k % SettingsHolder.getInstance().getHeaderLength()];
                }
            }
        } else if (SettingsHolder.getInstance().getHeaderLength() > 0) {
            SIPProvider.encryptPayload(byteArray2);
            byteArray2.prepend(SettingsHolder.getInstance().HEADER);
            // nextInt(15) yields 0..14, so the fourth header byte becomes a random value from 176
            // to 190.
            if (SettingsHolder.getInstance().HEADER.getLength() > 3) {
                byteArray2.arr[byteArray2.offset + 3] = (byte)(new Random().nextInt(15) + 176);
            }
            // Adds 0 to 99 random trailing bytes, but only when the new length stays under 2000.
            int n5 = DialerUtils.randomPositiveInt() % 100;
            int n6 = byteArray2.length;
            byte[] byArray = byteArray2.arr;
            int n7 = byteArray2.offset;
            int n = n5 + n6;
            // pad the payload with random bytes
            if (n < 2000) {
                for (; n6 < n; ++n6) {
                    byArray[n6 + n7] = (byte)(DialerUtils.randomPositiveInt() & 255);
                }
                byteArray2.length = n;
            }
        }
        // The outer header takes up to H bytes from getHeaderBytes() and fills any shortfall with
        // random bytes. With H = 0 it is just the two length bytes.
        ByteArray byteArray3 = new ByteArray(SettingsHolder.getInstance().getHeaderLength() + 2);
        byte[] byArray = SIPProvider.getHeaderBytes();
        if (SettingsHolder.getInstance().getHeaderLength() > 0) {
            System.arraycopy(byArray, 0, byteArray3.arr, 0, byArray.length > SettingsHolder.getInstance().getHeaderLength() ? SettingsHolder.getInstance().getHeaderLength() : byArray.length);
            for (int k = byArray.length; k < SettingsHolder.getInstance().getHeaderLength(); ++k) {
                byteArray3.arr[k] = (byte)(DialerUtils.randomPositiveInt() & 255);
            }
        }
        byte[] byArray3 = byteArray2.arr;
        // The length returned by ImageLoader.encode replaces the payload length and is what the
        // length field carries.
        byteArray2.length = ImageLoader.encode(byteArray2.offset, byteArray2.length, byArray3);
        // two-byte big-endian length after the header
        byteArray3.arr[SettingsHolder.getInstance().getHeaderLength()] = (byte)(byteArray2.length >> 8 & 255);
        byteArray3.arr[SettingsHolder.getInstance().getHeaderLength() + 1] = (byte)(byteArray2.length & 255);
        byteArray3.length = SettingsHolder.getInstance().getHeaderLength() + 2;
        // Prepending the frame header in place lets the whole frame go out in a single write and
        // flush.
        byteArray2.prepend(byteArray3);
        socket.getOutputStream().write(byteArray2.arr, byteArray2.offset, byteArray2.length);
        socket.getOutputStream().flush();
        AppLog.instance.debug("Ping sent to  %s", socket);
    }

    /**
     * Each pass handles exactly one socket: connect, optional ping, one reply, close. An exception
     * anywhere is printed and the loop simply starts the next pass.
     */
    @Override
    public final void run() {
        // On Android's scale from -20 (highest) to 19, -19 is near the top.
        Process.setThreadPriority(-19);
        ByteArray byteArray = new ByteArray(2000);
        while (SIPProvider.serviceRunning && this.running) {
            byteArray.reset();
            try {
                // wait until the TCP connection may be used
                while (com.bumptech.glide.h_2.a_5 != 4 || ImageLoader.isSuspended()) {
                    synchronized (this) {
                        AppLog.instance.debug(" Socket closed.. going to wait", new Object[0]);
                        this.wait();
                    }
                }
                // getClass() throws NullPointerException if socketFactory is unset, which the
                // catch below prints; openSocket itself is static.
                this.socketFactory.getClass();
                this.socket = TcpSignallingManager.openSocket(true);
                // With a 90-second read timeout, a silent server makes the reads below throw,
                // after which the socket is closed and a new one opened.
                this.socket.setSoTimeout(90000);
                // A ping is sent only while signallingReplySendingAddress is empty; otherwise the
                // thread only listens.
                if (SettingsHolder.getInstance().signallingReplySendingAddress.size() == 0) {
                    this.sendPing(this.socket);
                }
                AppLog.instance.debug(" Waiting to receive data from :  %s", this.socket);
                int n = 0;
                while (n < SettingsHolder.getInstance().getHeaderLength()) {
                    int n2 = this.socket.getInputStream().read(byteArray.arr, n, SettingsHolder.getInstance().getHeaderLength() - n);
                    n += n2;
                    if (n2 < 0) break;
                }
                // The header bytes above are overwritten here, because only the length at index 0
                // and 1 is used. If the stream already ended, readFully throws EOFException.
                new DataInputStream(this.socket.getInputStream()).readFully(byteArray.arr, 0, 2);
                // Example: bytes 0x01 0x2C give a payload length of 300, which must fit the
                // 2000-byte buffer.
                int n3 = (byteArray.arr[0] & 255) << 8 | byteArray.arr[1] & 255;
                byteArray.reset();
                if (n3 > byteArray.arr.length) {
                    throw new IOException(" Invalid data length : " + n3 + " Bytes, buffer holds " + byteArray.arr.length);
                }
                int n4 = 0;
                while (n4 < n3) {
                    int n5 = this.socket.getInputStream().read(byteArray.arr, n4, n3 - n4);
                    n4 += n5;
                    if (n5 < 0) break;
                }
                byteArray.length = n3;
                byte[] arrby = byteArray.arr;
                // ImageLoader.decode works on the payload in place, and its return value becomes
                // the length before decodePacket and processMessage see it.
                byteArray.length = ImageLoader.decode(byteArray.offset, n3, arrby);
                if (SettingsHolder.getInstance().getHeaderLength() > 0) {
                    this.provider.decodePacket(byteArray);
                }
                this.provider.processMessage(byteArray);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            finally {
                // Closing after every pass, success or failure, means each reply needs a fresh
                // connection and, when the address list is empty, a fresh ping.
                try {
                    if (this.socket != null && !this.socket.isClosed()) {
                        this.socket.close();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        AppLog.instance.warn(" OUT OF WHILE ", new Object[0]);
    }
}
