/*
 * A fieldless message nested in zzlu. f(int) returns its default, new instances, a zzls wrapper,
 * or an s0_2 built with a null table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlt extends zzqm implements zzrr {
    private static final zzlt zzb = new zzlt();

    static {
        zzqm.n(zzlt.class, zzb);
    }

    private zzlt() {}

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
                        return zzlt.zzb;
                    }
                    return new zzls(zzlt.zzb);
                }
                return new zzlt();
            }
            zzlt instance = zzlt.zzb;
            // With no fields there is no table, so null is passed where the other message types
            // pass an array.
            return new s0_2(instance, "", null);
        }
        return (byte) 1;
    }
}
