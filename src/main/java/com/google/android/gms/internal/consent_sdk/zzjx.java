/*
 * A message holding an int zzd and a nested zzjw. f(int) exposes the shared default, new
 * instances, a zzju wrapper, and an s0_2 built from a two-entry field table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzjx extends zzqm implements zzrr {
    private static final zzjx zzb = new zzjx();
    private int zzd;
    private zzjw zze;

    static {
        zzqm.n(zzjx.class, zzb);
    }

    private zzjx() {}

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
                        return zzjx.zzb;
                    }
                    return new zzju(zzjx.zzb);
                }
                return new zzjx();
            }
            // The array literal is evaluated on every call with i=3, so each s0_2 gets its own
            // array rather than a shared one.
            Object[] fields = {"", ""};
            zzjx instance = zzjx.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
