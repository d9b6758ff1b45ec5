package androidx.room.util;

import java.util.Comparator;

import app.media.rtp.AudioPacket;

/**
 * R8-merged comparator; kind picks the order. Kinds 23 and 24 are the jitter queue's: audio
 * packets by ascending RTP sequence number.
 */
public final class c_2 implements Comparator<Object> {

    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 23:
            case 24:
                return Integer.compare(((AudioPacket) a).sequence, ((AudioPacket) b).sequence);
            default:
                throw new IllegalStateException("c_2 kind " + kind);
        }
    }
}
