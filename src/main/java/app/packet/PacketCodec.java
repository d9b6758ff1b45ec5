package app.packet;

import com.elvalio.itelmobiledialer.util.ByteArray;

import java.io.IOException;

import logging.AppLog;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

// TLV packets of the top-up and money-transfer servers: [u16 type][u16 total length][attributes],
// each attribute [u16 id][u16 value length][value].
public class PacketCodec {
    // The money-transfer server's login nonce.
    public static String nonce = "";
    public final int type;
    public final ByteArray data = new ByteArray(1500);
    public final ByteArray buffer = data;
    public final ByteArray attributes = data;

    public PacketCodec(int type) {
        this.type = type;
    }

    public void begin() {
        data.reset();
        data.appendByte(type >> 8).appendByte(type).appendByte(0).appendByte(0);
    }

    public void start() {
        begin();
    }

    public void putString(int id, String value) {
        appendAttribute(value, data, id);
    }

    public void addAttribute(int id, String value) {
        putString(id, value);
    }

    public void putInt(int id, int value) {
        data.appendByte(id >> 8).appendByte(id).appendByte(0).appendByte(4);
        data.appendByte(value >> 24).appendByte(value >> 16).appendByte(value >> 8).appendByte(value);
    }

    public static void appendAttribute(String value, ByteArray packet, int id) {
        byte[] v = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        packet.appendByte(id >> 8).appendByte(id).appendByte(v.length >> 8).appendByte(v.length);
        packet.append(v, 0, v.length);
    }

    // Writes the total length into the header and returns the packet's bytes.
    public static byte[] encode(ByteArray packet) {
        packet.arr[packet.offset + 2] = (byte) (packet.length >> 8);
        packet.arr[packet.offset + 3] = (byte) packet.length;
        return packet.getBytes();
    }

    public static int readShort(int offset, byte[] data) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public static byte[] slice(int offset, int length, byte[] data) {
        byte[] b = new byte[length];
        System.arraycopy(data, offset, b, 0, length);
        return b;
    }

    // Lower-case hex MD5 of s: the servers' challenge response.
    public static String digest(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String[] parts) {
        return digest(String.join("", parts));
    }

    public static void send(Socket socket, byte[] packet) {
        try {
            socket.getOutputStream().write(packet);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            AppLog.logger.error("send failed: %s", e);
        }
    }

    // Logs the user out of the top-up server (packet 265).
    public static void send(Socket socket, String user, String digest) {
        PacketCodec packet = new PacketCodec(265);
        packet.begin();
        packet.putString(769, user);
        packet.putString(770, digest);
        send(socket, encode(packet.data));
    }

    // Money-transfer packet [1 or 4, sub, u16 length]: 769 user, 770 digest(nonce, user, password),
    // 1153 nonce, then the given attribute id/value pairs.
    private static void sendMoneyTransfer(Socket socket, int type, int sub, String user, String password, Object... attributes) {
        ByteArray packet = new ByteArray(1500);
        packet.appendByte(type).appendByte(sub).appendByte(0).appendByte(0);
        appendAttribute(user, packet, 769);
        appendAttribute(digest(new String[]{nonce, user, password}), packet, 770);
        appendAttribute(nonce, packet, 1153);
        for (int i = 0; i < attributes.length; i += 2) {
            appendAttribute((String) attributes[i + 1], packet, (Integer) attributes[i]);
        }
        send(socket, encode(packet));
    }

    // Login before a retried cost request (1,3); the reply (1,4) asks for the retry.
    public static void sendInitialRequest(Socket socket, String user, String password) {
        nonce = Long.toHexString(new SecureRandom().nextLong());
        sendMoneyTransfer(socket, 1, 3, user, password);
    }

    // Login (1,1) under a fresh nonce, which the later requests repeat.
    public static void sendLoginRequest(Socket socket, String user, String password) {
        nonce = Long.toHexString(new SecureRandom().nextLong());
        sendMoneyTransfer(socket, 1, 1, user, password);
    }

    // Cost request (4,130) for a transfer; pin is the notification number.
    public static void sendTransferRequest(Socket socket, String user, String password, String country, String transactionType, String accountType, String amount, String pin) {
        sendMoneyTransfer(socket, 4, 130, user, password, 799, country, 1100, transactionType, 611, accountType, 774, amount, 810, pin);
    }
}
