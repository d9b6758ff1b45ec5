/*
 * Holds an int and a String that starts empty, with a shared instance zzb registered through
 * zzqm.n; zzoh.java keeps a zznx in its zzf field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznx extends zzqm implements zzrr {
    private static final zznx zzb;
    private int zzd;
    private String zze = "";

    static {
        zznx instance = new zznx();
        zzb = instance;
        zzqm.n(zznx.class, instance);
    }

    private zznx() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Two entries for s0_2, as in zzmc.java and zzof.java.
                Object[] objects = {"", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznx();
            } else {
                if (methodIndex == 4) {
                    return new zznw(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                throw null;
            }
        } else {
            // f(1) returns a boxed byte 1 and reads no state.
            return (byte) 1;
        }
    }
}
