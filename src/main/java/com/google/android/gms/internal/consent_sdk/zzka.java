/*
 * A message carrying an int zzd, a nested zzjz and a nested zzjs. f(int) returns its default,
 * fresh copies, a zzjq wrapper, or an s0_2 over a three-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzka extends zzqm implements zzrr {
    private static final zzka zzb = new zzka();
    private int zzd;
    private zzjz zze;
    private zzjs zzf;

    static {
        zzqm.n(zzka.class, zzb);
    }

    private zzka() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        // For example, f(5) gives method 4 and a zzjq around zzb, while f(2) gives method 1,
        // matches no branch and throws.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return zzka.zzb;
                    }
                    return new zzjq(zzka.zzb);
                }
                return new zzka();
            }
            Object[] fields = {"", "", ""};
            zzka instance = zzka.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
