/*
 * Holds three ints and two booleans with a shared instance zzb created and registered via zzqm.n
 * in the static block; zzmx.java lists zzmi.class in its own s0_2 array.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmi extends zzqm implements zzrr {
    private static final zzmi zzb;
    private boolean zzg;
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzh;

    static {
        zzmi instance = new zzmi();
        zzb = instance;
        zzqm.n(zzmi.class, instance);
    }

    private zzmi() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // For f(5), methodIndex is 4, so a zzmg wrapping zzb is returned.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Seven entries go to s0_2 here, q_2.C and q_2.D among them; zzml.java passes
                // q_2.D too.
                Object[] objects = {"", "", q_2.C, "", q_2.D, "", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzmi();
            } else {
                if (methodIndex == 4) {
                    return new zzmg(zzb);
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
