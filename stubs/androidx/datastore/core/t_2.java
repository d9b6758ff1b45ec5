// Stand-in for androidx.datastore (ReadException state under its R8 name).
package androidx.datastore.core;

public final class t_2 extends i0 {
    public t_2(int version) {
        super(version);
    }
}
