// Stand-in for androidx.media3 (PlayerMessage under its R8 name: a = target, d = type, e = payload, b = markAsProcessed): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public class c1_2 {
    public Target a;
    public int d;
    public Object e;

    public synchronized void b(boolean isDelivered) {
        notifyAll();
    }

    public interface Target {
        void c(int messageType, Object message) throws ExoPlaybackException;
    }
}
