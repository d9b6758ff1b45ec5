package app.socket.bypass;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

// A TCP socket that carries each packet as one TLS application-data record: 23, 3, 3, u16 length, payload.
public final class TlsRecordSocket {
    public Socket socket;
    public volatile boolean handshakeComplete;

    public void connect2(InetSocketAddress address) throws IOException {
        connectWithTimeout(address, 5000);
    }

    public void connectWithTimeout(InetSocketAddress address, int timeout) throws IOException {
        socket = new Socket();
        socket.connect(address, timeout);
        socket.setTcpNoDelay(true);
        handshakeComplete = true;
    }

    public void setTimeout(int millis) throws IOException {
        socket.setSoTimeout(millis);
    }

    public void write2(byte[] data, int offset, int length) throws IOException {
        byte[] record = new byte[length + 5];
        record[0] = 23;
        record[1] = 3;
        record[2] = 3;
        record[3] = (byte) (length >> 8);
        record[4] = (byte) length;
        System.arraycopy(data, offset, record, 5, length);
        OutputStream out = socket.getOutputStream();
        out.write(record);
        out.flush();
    }

    // Reads one record into buffer and returns its payload length.
    public int readRecord(byte[] buffer) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        in.readFully(buffer, 0, 5);
        int length = ((buffer[3] & 0xff) << 8) | (buffer[4] & 0xff);
        if (length > buffer.length) {
            throw new IOException("record length " + length + " exceeds buffer");
        }
        in.readFully(buffer, 0, length);
        return length;
    }

    public int readPacket(byte[] buffer) throws IOException {
        throw new UnsupportedOperationException("Not known: how a packet is framed inside this transport's TLS records");
    }

    public void close() throws IOException {
        handshakeComplete = false;
        if (socket != null) {
            socket.close();
        }
    }
}
