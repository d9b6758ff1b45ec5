/*
 * A message with ints zzd and zze and a nested zzjx. Its f(int) builds an s0_2 whose four-entry
 * table places q_2.x between string entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzjz extends zzqm implements zzrr {
    private static final zzjz zzb = new zzjz();
    private int zzd;
    private int zze;
    private zzjx zzf;

    static {
        zzqm.n(zzjz.class, zzb);
    }

    /**
     * The constructor is private, so new zzjz objects come only from the static zzb and from f
     * called with i=4.
     */
    private zzjz() {}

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
                        return zzjz.zzb;
                    }
                    return new zzjt(zzjz.zzb);
                }
                return new zzjz();
            }
            Object[] fields = {"", "", q_2.x, ""};
            zzjz instance = zzjz.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
