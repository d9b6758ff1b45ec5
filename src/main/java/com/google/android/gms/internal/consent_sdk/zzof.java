/*
 * Holds an int and a long with a shared instance zzb set up in the static block and passed to
 * zzqm.n; zzoh.java keeps a zzof in its zzg field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzof extends zzqm implements zzrr {
    private static final zzof zzb;
    private int zzd;
    private long zze;

    static {
        zzof instance = new zzof();
        zzb = instance;
        zzqm.n(zzof.class, instance);
    }

    private zzof() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // Codes are one-based: f(4) becomes methodIndex 3 and returns a new zzof; f(5) returns a
        // zzoe on zzb.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzof();
            } else {
                if (methodIndex == 4) {
                    return new zzoe(zzb);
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
