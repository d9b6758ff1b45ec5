/*
 * A fieldless message with the same dispatch shape, using zzjv as its wrapper type; zzjx holds one
 * zzjw as a field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzjw extends zzqm implements zzrr {
    /**
     * zzb is declared before the static block, so it already exists when zzqm.n receives it;
     * moving it below the block would pass null.
     */
    private static final zzjw zzb = new zzjw();

    static {
        zzqm.n(zzjw.class, zzb);
    }

    private zzjw() {}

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
                        return zzjw.zzb;
                    }
                    return new zzjv(zzjw.zzb);
                }
                return new zzjw();
            }
            zzjw instance = zzjw.zzb;
            return new s0_2(instance, "", null);
        }
        return (byte) 1;
    }
}
