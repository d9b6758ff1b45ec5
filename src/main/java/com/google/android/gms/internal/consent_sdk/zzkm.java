/*
 * A message with an int zzd and a boolean zze, shaped like zzkj but with zzkl as its wrapper; zzkr
 * names zzkm.class in its own table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkm extends zzqm implements zzrr {
    private static final zzkm zzb = new zzkm();
    private int zzd;
    private boolean zze;

    static {
        zzqm.n(zzkm.class, zzb);
    }

    private zzkm() {}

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
                        return zzkm.zzb;
                    }
                    return new zzkl(zzkm.zzb);
                }
                // Each call with i=4 allocates a distinct zzkm; only i=6 returns the shared zzb
                // itself.
                return new zzkm();
            }
            Object[] fields = {"", ""};
            zzkm instance = zzkm.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
