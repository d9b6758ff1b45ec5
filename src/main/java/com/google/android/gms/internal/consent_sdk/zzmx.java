/*
 * Holds an untyped Object zzf beside five ints, zze starting at 0, with shared instance zzb. Its
 * s0_2 array names zzmi, zzml, zzmv, zzmo and zzms, tying those five types in this package to this
 * one.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmx extends zzqm implements zzrr {
    private static final zzmx zzb;
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zze = 0;

    static {
        zzmx instance = new zzmx();
        zzb = instance;
        zzqm.n(zzmx.class, instance);
    }

    private zzmx() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Six empty strings, s_2.q and s_2.c come before the five class literals, in the
                // order zzmi, zzml, zzmv, zzmo, zzms, for thirteen entries in all.
                Object[] objects = {"", "", "", "", "", s_2.q, "", s_2.c, zzmi.class, zzml.class, zzmv.class,
                    zzmo.class, zzms.class};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzmx();
            } else {
                if (methodIndex == 4) {
                    return new zzmf(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                // Any code other than 1 and 3 to 6 reaches this throw null and raises a
                // NullPointerException.
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
