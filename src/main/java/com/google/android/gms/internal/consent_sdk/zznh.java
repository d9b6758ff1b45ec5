/*
 * Holds two zzte fields, five ints with zze starting at 0, and an untyped Object zzf, plus a
 * shared instance zzb; zznp.java keeps a zznh in a field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznh extends zzqm implements zzrr {
    private static final zznh zzb;
    private int zzd;
    private int zzg;
    private zzte zzi;
    private zzte zzj;
    private int zzh;
    private Object zzf;
    private int zzk;
    private int zze = 0;

    static {
        zznh instance = new zznh();
        zzb = instance;
        zzqm.n(zznh.class, instance);
    }

    private zznh() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Twelve entries with s_2.g, s_2.h, s_2.i and zzqa.class form the s0_2; zzmo.java
                // also ends its array with zzqa.class, and zznn.java passes s_2.g.
                Object[] objects = {"", "", "", "", s_2.g, "", s_2.h, "", "", "", s_2.i, zzqa.class};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznh();
            } else {
                if (methodIndex == 4) {
                    // f(5) wraps zzb in a zznf.
                    return new zznf(zzb);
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
