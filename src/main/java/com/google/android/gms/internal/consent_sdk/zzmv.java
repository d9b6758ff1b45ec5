/*
 * Holds two ints and a shared instance zzb, created and registered via zzqm.n when the class
 * initializes; zzmx.java names zzmv.class among its s0_2 entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmv extends zzqm implements zzrr {
    private static final zzmv zzb;
    private int zzd;
    private int zze;

    static {
        zzmv instance = new zzmv();
        zzb = instance;
        zzqm.n(zzmv.class, instance);
    }

    private zzmv() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // The s0_2 for f(3) gets zzb, an empty string and three entries ending with s_2.e;
                // zzms.java uses s_2.d in the same slot.
                Object[] objects = {"", "", s_2.e};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzmv();
            } else {
                if (methodIndex == 4) {
                    return new zzmt(zzb);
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
