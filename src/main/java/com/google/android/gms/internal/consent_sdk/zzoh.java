/*
 * Groups a zzod, a zznx and a zzof, each from this package, with an int, and keeps a shared
 * instance zzb that the static block builds and registers through zzqm.n.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoh extends zzqm implements zzrr {
    private static final zzoh zzb;
    private int zzd;
    private zznx zzf;
    private zzof zzg;
    private zzod zze;

    static {
        zzoh instance = new zzoh();
        zzb = instance;
        zzqm.n(zzoh.class, instance);
    }

    private zzoh() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Four entries go to s0_2, one more than the three object fields this class
                // declares.
                Object[] objects = {"", "", "", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzoh();
            } else {
                if (methodIndex == 4) {
                    // f(5) wraps zzb in a zznv.
                    return new zznv(zzb);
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
