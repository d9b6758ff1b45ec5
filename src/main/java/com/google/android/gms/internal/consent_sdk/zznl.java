/*
 * Holds three ints and a shared instance zzb made in the static block and passed to zzqm.n;
 * zznp.java keeps a zznl in its zze field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznl extends zzqm implements zzrr {
    private static final zznl zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zznl instance = new zznl();
        zzb = instance;
        zzqm.n(zznl.class, instance);
    }

    private zznl() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Same five-entry shape as zznb and zznu, with s_2.j and s_2.k in the third and
                // fifth slots.
                Object[] objects = {"", "", s_2.j, "", s_2.k};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznl();
            } else {
                if (methodIndex == 4) {
                    return new zzni(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                // f(2) and codes outside 1 to 6 fall through to here; throw null raises a
                // NullPointerException.
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
