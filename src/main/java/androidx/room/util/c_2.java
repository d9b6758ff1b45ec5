package androidx.room.util;

import java.util.Comparator;

import app.media.rtp.AudioPacket;
import app.topup.LabelIndexPair;

/**
 * R8-merged comparator; kind picks the order. Kinds 23 and 24 are the jitter queue's: audio
 * packets by ascending RTP sequence number. Kind 25 is the top-up lists': countries and operators
 * by label.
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
            case 25:
                return ((LabelIndexPair) a).label.compareTo(((LabelIndexPair) b).label);
            default:
                throw new IllegalStateException("c_2 kind " + kind);
        }
    }
}
