/*
 * A message with an int zzd and a boolean zze. f(int) hands back its default, new instances, a
 * zzkx wrapper, or an s0_2 with a two-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzky extends zzqm implements zzrr {
    private static final zzky zzb = new zzky();
    private int zzd;
    private boolean zze;

    static {
        zzqm.n(zzky.class, zzb);
    }

    private zzky() {}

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
                        return zzky.zzb;
                    }
                    // zzkx is built from zzb, so each call with i=5 allocates a new wrapper while
                    // zzb itself stays shared.
                    return new zzkx(zzky.zzb);
                }
                return new zzky();
            }
            Object[] fields = {"", ""};
            zzky instance = zzky.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
