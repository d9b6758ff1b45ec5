/*
 * A message with an int zzd and booleans zze and zzf. f(int) returns its default, new instances, a
 * zzlv wrapper, or an s0_2 over a three-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlw extends zzqm implements zzrr {
    private static final zzlw zzb = new zzlw();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        zzqm.n(zzlw.class, zzb);
    }

    private zzlw() {}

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
                        return zzlw.zzb;
                    }
                    return new zzlv(zzlw.zzb);
                }
                return new zzlw();
            }
            // A new three-entry array is made on each call with i=3; s0_2 receives it together
            // with zzb and a string.
            Object[] fields = {"", "", ""};
            zzlw instance = zzlw.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
