/*
 * Holds two ints with a shared instance zzb that the static block builds and registers through
 * zzqm.n; zzmx.java lists zzms.class, and f hands out values built around zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzms extends zzqm implements zzrr {
    private static final zzms zzb;
    private int zzd;
    private int zze;

    static {
        zzms instance = new zzms();
        zzb = instance;
        zzqm.n(zzms.class, instance);
    }

    private zzms() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // A code of 0 gives methodIndex -1, matches no branch and throws; codes 1 and 3 to 6
        // return values, while 2 throws.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", "", s_2.d};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzms();
            } else {
                if (methodIndex == 4) {
                    return new zzmr(zzb);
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
