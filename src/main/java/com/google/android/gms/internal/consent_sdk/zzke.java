/*
 * A message with an int zzd and two booleans, zze and zzf. f(int) dispatches to its default, a new
 * zzke, a zzkd wrapper, or an s0_2 over three table entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzke extends zzqm implements zzrr {
    private static final zzke zzb = new zzke();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        zzqm.n(zzke.class, zzb);
    }

    private zzke() {}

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
                        return zzke.zzb;
                    }
                    return new zzkd(zzke.zzb);
                }
                return new zzke();
            }
            Object[] fields = {"", "", ""};
            zzke instance = zzke.zzb;
            return new s0_2(instance, "", fields);
        }
        // Reached only for i=1, where method is 0; the boxed byte 1 becomes the method's Object
        // result.
        return (byte) 1;
    }
}
