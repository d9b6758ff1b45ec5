/*
 * Holds three ints with a shared instance zzb built once during class initialization and
 * registered via zzqm.n; zzod.java names zzoa.class in its own s0_2 array.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoa extends zzqm implements zzrr {
    private static final zzoa zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzoa instance = new zzoa();
        zzb = instance;
        zzqm.n(zzoa.class, instance);
    }

    private zzoa() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Five entries with s_2.n and s_2.o in the third and fifth slots.
                Object[] objects = {"", "", s_2.n, "", s_2.o};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzoa();
            } else {
                if (methodIndex == 4) {
                    return new zznz(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                // f(2) and codes outside 1 to 6 end here and raise a NullPointerException.
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
