// Stand-in for androidx.media3 (an R8-merged class in androidx.media3.common, constructed by the app as a codec and by Crashlytics settings): plain, only the members the app's merged classes use.
package androidx.media3.common;

public final class b0_2 {
    public b0_2(int kind, boolean flag) {
    }

    public b0_2(byte kind, int value) {
    }
}
