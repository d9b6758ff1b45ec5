package app.socket2;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

// The provider's socket manager for media (kind 1) or signalling (kind 0).
public final class MediaSocketManager {
    public final int kind;
    public volatile boolean stopped;
    public SIPProvider provider;

    public MediaSocketManager(int kind) {
        this.kind = kind;
    }
}
