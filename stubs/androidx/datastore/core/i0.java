// Stand-in for androidx.datastore (the data store's State under its R8 name; a = version).
package androidx.datastore.core;

public abstract class i0 {
    public final int a;

    i0(int version) {
        a = version;
    }
}
