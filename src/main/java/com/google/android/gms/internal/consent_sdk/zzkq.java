/*
 * A message with three ints: zzd, zze and zzf. Its s0_2 table holds q_2.z and q_2.y at positions 2
 * and 4 of five entries, and zzko wraps the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkq extends zzqm implements zzrr {
    private static final zzkq zzb = new zzkq();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzqm.n(zzkq.class, zzb);
    }

    private zzkq() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        // With i=3, method becomes 2, so the outer test passes and the next one fails; execution
        // skips the deeper branches, builds the table below and wraps it in s0_2.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return zzkq.zzb;
                    }
                    return new zzko(zzkq.zzb);
                }
                return new zzkq();
            }
            Object[] fields = {"", "", q_2.z, "", q_2.y};
            zzkq instance = zzkq.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
