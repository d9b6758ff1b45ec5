/*
 * Holds three ints and a shared instance zzb, built and registered via zzqm.n in the static block;
 * f returns byte 1, an s0_2, a new zznb, a zzmy or zzb by code.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznb extends zzqm implements zzrr {
    private static final zznb zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zznb instance = new zznb();
        zzb = instance;
        zzqm.n(zznb.class, instance);
    }

    private zznb() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Five entries with s_2.r and s_2.f in the third and fifth slots; zzme.java also
                // passes s_2.r.
                Object[] objects = {"", "", s_2.r, "", s_2.f};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznb();
            } else {
                if (methodIndex == 4) {
                    return new zzmy(zzb);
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
