// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

// Flag values: b.get() gives them.
public final class zzaic {
    public static final zzaic b = new zzaic();

    public zzaic get() {
        return this;
    }

    public long zza() {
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
}
