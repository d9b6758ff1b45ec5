package app.net;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

// Reads packets for the provider into readBuffer.
public final class PacketReader {
    public final int kind;
    public volatile boolean stopped;
    public byte[] readBuffer;
    public SIPProvider provider;

    public PacketReader(int kind) {
        this.kind = kind;
    }
}
