// Stand-in for androidx.datastore (DataStore under its R8 name): only used as a type.
package androidx.datastore.core;

public interface h_2 {
}
