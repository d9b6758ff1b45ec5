/*
 * Holds an int and a boolean beside a shared instance zzb, which the static block creates, stores,
 * then passes to zzqm.n; zzme.java keeps a zzmc in a field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmc extends zzqm implements zzrr {
    private static final zzmc zzb;
    private int zzd;
    private boolean zze;

    static {
        zzmc instance = new zzmc();
        zzb = instance;
        zzqm.n(zzmc.class, instance);
    }

    private zzmc() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // Subtracting one maps codes 1 to 6 onto 0 to 5; code 2 becomes 1, which no branch takes,
        // so it reaches throw null.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzmc();
            } else {
                if (methodIndex == 4) {
                    return new zzmb(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                throw null;
            }
        } else {
            // f(1) returns a boxed byte 1 and reads no field.
            return (byte) 1;
        }
    }
}
