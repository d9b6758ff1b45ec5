/*
 * A message type with no instance fields. f(int) returns one of four things: the shared default
 * zzb, a new zzjs, a zzjr around zzb, or an s0_2 built with a null field table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzjs extends zzqm implements zzrr {
    private static final zzjs zzb = new zzjs();

    static {
        zzqm.n(zzjs.class, zzb);
    }

    private zzjs() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        // Codes are offset by one. i=1 gives byte 1, i=3 the s0_2, i=4 a new zzjs, i=5 the zzjr,
        // and i=6 zzb. i=2 and any value outside 1..6 reach throw null, which raises a
        // NullPointerException.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return zzjs.zzb;
                    }
                    return new zzjr(zzjs.zzb);
                }
                return new zzjs();
            }
            zzjs instance = zzjs.zzb;
            return new s0_2(instance, "", null);
        }
        return (byte) 1;
    }
}
