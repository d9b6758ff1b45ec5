/*
 * A message with an int zzd and one boolean zze. f(int) returns its shared default, new instances,
 * a zzki wrapper, or an s0_2 with a two-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkj extends zzqm implements zzrr {
    private static final zzkj zzb = new zzkj();
    private int zzd;
    private boolean zze;

    static {
        zzqm.n(zzkj.class, zzb);
    }

    private zzkj() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            // Reached for i=2 and for any i below 1 or above 6; throw null raises
                            // a NullPointerException rather than returning.
                            throw null;
                        }
                        return zzkj.zzb;
                    }
                    return new zzki(zzkj.zzb);
                }
                return new zzkj();
            }
            Object[] fields = {"", ""};
            zzkj instance = zzkj.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
