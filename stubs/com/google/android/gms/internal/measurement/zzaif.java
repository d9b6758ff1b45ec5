// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

// Flag values: b.get() gives them.
public final class zzaif {
    public static final zzaif b = new zzaif();

    public zzaif get() {
        return this;
    }

    public long zzb() {
        return 0L;
    }

    public long zzc() {
        return 0L;
    }

    public long zzd() {
        return 0L;
    }

    public long zze() {
        return 0L;
    }

    public long zzf() {
        return 0L;
    }
}
