/*
 * A message holding an int zzd and a nested zzlm. f(int) returns its default, new instances, a
 * zzlk wrapper, or an s0_2 with a two-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlo extends zzqm implements zzrr {
    private static final zzlo zzb = new zzlo();
    private int zzd;
    /**
     * zze is null in every fresh zzlo, zzb included, since nothing in this class assigns it.
     */
    private zzlm zze;

    static {
        zzqm.n(zzlo.class, zzb);
    }

    private zzlo() {}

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
                        return zzlo.zzb;
                    }
                    return new zzlk(zzlo.zzb);
                }
                return new zzlo();
            }
            Object[] fields = {"", ""};
            zzlo instance = zzlo.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
