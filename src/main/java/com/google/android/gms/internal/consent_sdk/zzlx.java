/*
 * Holds an int, a zzlu and a zzlw, with one shared instance in zzb that the static block builds
 * and hands to zzqm.n; f answers integer codes with values built around zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlx extends zzqm implements zzrr {
    private static final zzlx zzb;
    private int zzd;
    private zzlu zze;
    private zzlw zzf;

    static {
        zzlx instance = new zzlx();
        zzb = instance;
        zzqm.n(zzlx.class, instance);
    }

    private zzlx() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // Codes shift down by one: f(1) gives byte 1, f(3) an s0_2 over zzb, f(4) a new zzlx, f(5)
        // a zzlq on zzb, f(6) zzb itself.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", "", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzlx();
            } else {
                if (methodIndex == 4) {
                    return new zzlq(zzb);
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
