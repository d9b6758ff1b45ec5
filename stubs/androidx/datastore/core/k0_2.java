// Stand-in for androidx.datastore (UnInitialized state under its R8 name).
package androidx.datastore.core;

public final class k0_2 extends i0 {
    public static final k0_2 b = new k0_2();

    private k0_2() {
        super(-1);
    }
}
