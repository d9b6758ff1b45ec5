// Stand-in for androidx.datastore (Data state under its R8 name).
package androidx.datastore.core;

public final class d_2 extends i0 {
    public d_2(int version) {
        super(version);
    }
}
