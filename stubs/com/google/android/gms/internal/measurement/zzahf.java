// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

public final class zzahf {
    public boolean zza() {
        return false;
    }

    public boolean zzb() {
        return false;
    }

    public boolean zzc() {
        return false;
    }
}
