/*
 * Holds two ints and a boolean, with one shared instance zzb made in the static block and passed
 * to zzqm.n; zzmx.java names zzml.class among its s0_2 entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzml extends zzqm implements zzrr {
    private static final zzml zzb;
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        zzml instance = new zzml();
        zzb = instance;
        zzqm.n(zzml.class, instance);
    }

    private zzml() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // Example: f(4) gives methodIndex 3 and a brand-new zzml, distinct from zzb; f(6) returns
        // zzb.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", "", q_2.D, ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzml();
            } else {
                if (methodIndex == 4) {
                    return new zzmk(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
