/*
 * A message with an int zzd and two booleans. f(int) returns its default, fresh instances, a zzks
 * wrapper, or an s0_2 over a three-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkt extends zzqm implements zzrr {
    private static final zzkt zzb = new zzkt();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        // Runs once at class initialisation, after zzb is assigned, handing zzqm.n the class
        // object paired with that instance.
        zzqm.n(zzkt.class, zzb);
    }

    private zzkt() {}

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
                        return zzkt.zzb;
                    }
                    return new zzks(zzkt.zzb);
                }
                return new zzkt();
            }
            Object[] fields = {"", "", ""};
            zzkt instance = zzkt.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
