// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

public final class zzaiy {
    public boolean zza() {
        return false;
    }
}
