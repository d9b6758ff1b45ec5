/*
 * Holds an int, a zzqr that starts as r0_2.e and a zzsn, with a shared instance zzb; its s0_2
 * array names zzoa.class, and zzoh.java keeps a zzod in its zze field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzod extends zzqm implements zzrr {
    private static final zzod zzb;
    private int zzd;
    private zzqr zze = r0_2.e;
    private zzsn zzf;

    static {
        zzod instance = new zzod();
        zzb = instance;
        zzqm.n(zzod.class, instance);
    }

    private zzod() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Four entries, zzoa.class third, are passed to s0_2 with zzb for f(3).
                Object[] objects = {"", "", zzoa.class, ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzod();
            } else {
                if (methodIndex == 4) {
                    return new zzny(zzb);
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
