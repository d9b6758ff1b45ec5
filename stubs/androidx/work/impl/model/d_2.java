// Stand-in for androidx.work (the Preference entity under its R8 name).
package androidx.work.impl.model;

public final class d_2 {
    public final String a;
    public final Long b;

    public d_2(String key, Long value) {
        a = key;
        b = value;
    }
}
