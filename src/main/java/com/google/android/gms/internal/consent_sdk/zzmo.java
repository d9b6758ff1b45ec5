/*
 * Holds two zzte fields, three ints and an untyped Object zzf, with zze set to 0 at construction,
 * plus a shared instance zzb registered through zzqm.n; zzmx.java references zzmo.class.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmo extends zzqm implements zzrr {
    private static final zzmo zzb;
    private zzte zzg;
    private int zzd;
    private int zzi;
    private zzte zzh;
    private Object zzf;
    private int zze = 0;

    static {
        zzmo instance = new zzmo();
        zzb = instance;
        zzqm.n(zzmo.class, instance);
    }

    private zzmo() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Eight entries, ending with s_2.b and zzqa.class, form the s0_2 for f(3);
                // zznh.java also closes its array with zzqa.class.
                Object[] objects = {"", "", "", "", "", "", s_2.b, zzqa.class};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzmo();
            } else {
                if (methodIndex == 4) {
                    return new zzmm(zzb);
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
