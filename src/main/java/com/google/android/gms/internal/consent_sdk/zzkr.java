/*
 * A message with ints zzd and zze, a boolean zzg and an Object-typed zzf. Its s0_2 table ends with
 * zzkm.class and zzkq.class, and zzkk wraps the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkr extends zzqm implements zzrr {
    private static final zzkr zzb = new zzkr();
    private int zzd;
    /**
     * zzf is declared as Object, so the compiler places no limit on what it holds; it is null in
     * every newly constructed zzkr.
     */
    private Object zzf;
    private boolean zzg;
    private int zze = 0;

    static {
        zzqm.n(zzkr.class, zzb);
    }

    private zzkr() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return zzkr.zzb;
                    }
                    return new zzkk(zzkr.zzb);
                }
                return new zzkr();
            }
            Object[] fields = {"", "", "", "", zzkm.class, zzkq.class};
            zzkr instance = zzkr.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
