// Stand-in for androidx.media3 (Timeline under its R8 name; p = isEmpty): plain, only the members the app's merged classes use.
package androidx.media3.common;

public abstract class m0_2 {
    public abstract boolean p();

    // getPeriod: fills and returns the period (plain: left as it is).
    public Period g(Object uid, Period period) {
        return period;
    }

    public static class Period {
        public long e;
    }
}
