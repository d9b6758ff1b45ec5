// Stand-in for androidx.media3 (an R8 lambda of the media source event dispatcher: plain): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public final class v0_2 implements Runnable {
    public v0_2(Object dispatcher, Object pair, Object loadEventInfo, Object mediaLoadData, Object error,
            boolean wasCanceled, int kind) {
    }

    @Override
    public void run() {
    }
}
