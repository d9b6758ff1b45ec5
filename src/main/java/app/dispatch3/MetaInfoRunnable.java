package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.kb_2;

/**
 * Passes the captured {@link AdMetaInfo} to one of the {@link kb_2} handlers, chosen by {@code kind}.
 */
public final class MetaInfoRunnable implements Runnable {
    public final kb_2 owner;
    public final AdMetaInfo info;
    public final int kind;

    public MetaInfoRunnable(kb_2 owner, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        // Kind 0 calls kb_2.b and any other value calls kb_2.a, both with the info captured at
        // construction.
        switch (kind) {
            case 0:
                kb_2.b(owner, info);
                break;
            default:
                kb_2.a(owner, info);
                break;
        }
    }
}
