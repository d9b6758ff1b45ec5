/*
 * Groups a zznh, a zznl and a zznn, all defined in this package, with two ints, and keeps a shared
 * instance zzb that the static block registers through zzqm.n.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznp extends zzqm implements zzrr {
    private static final zznp zzb;
    private int zzd;
    private zznh zzg;
    private zznl zze;
    private zznn zzf;
    private int zzh;

    static {
        zznp instance = new zznp();
        zzb = instance;
        zzqm.n(zznp.class, instance);
    }

    private zznp() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Six entries, s_2.u last, go to s0_2 for f(3).
                Object[] objects = {"", "", "", "", "", s_2.u};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznp();
            } else {
                if (methodIndex == 4) {
                    // f(5) wraps zzb in a zznc.
                    return new zznc(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
