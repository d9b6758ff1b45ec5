/*
 * Holds three ints with a shared instance zzb created in the static block and passed to zzqm.n; f
 * turns codes 1 and 3 to 6 into byte 1, an s0_2, a new zznu, a zznq or zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznu extends zzqm implements zzrr {
    private static final zznu zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zznu instance = new zznu();
        zzb = instance;
        zzqm.n(zznu.class, instance);
    }

    private zznu() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // Example: f(6) gives methodIndex 5 and returns zzb, the same object on every such call.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", "", s_2.l, "", s_2.m};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznu();
            } else {
                if (methodIndex == 4) {
                    return new zznq(zzb);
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
