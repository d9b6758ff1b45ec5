/*
 * A message with an int zzd, a nested zzlt and a zzhl field. f(int) returns its default, new
 * instances, a zzlr wrapper, or an s0_2 over a three-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlu extends zzqm implements zzrr {
    private static final zzlu zzb = new zzlu();
    private int zzd;
    private zzlt zze;
    private zzhl zzf;

    static {
        zzqm.n(zzlu.class, zzb);
    }

    private zzlu() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        // For example, f(6) gives method 5, which passes four nested inequality tests, fails the
        // innermost one and returns zzb itself.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return zzlu.zzb;
                    }
                    return new zzlr(zzlu.zzb);
                }
                return new zzlu();
            }
            Object[] fields = {"", "", ""};
            zzlu instance = zzlu.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
