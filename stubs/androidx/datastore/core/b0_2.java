// Stand-in for androidx.datastore (Final state under its R8 name).
package androidx.datastore.core;

public final class b0_2 extends i0 {
    public b0_2(int version) {
        super(version);
    }
}
