/*
 * Holds a zzmc from zzmc.java, five ints, a String starting empty and a zzqq that starts as
 * e0_2.e, with a shared instance zzb registered through zzqm.n in the static block.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzme extends zzqm implements zzrr {
    private static final zzme zzb;
    private zzmc zzk;
    private int zzd;
    private zzqq zzi = e0_2.e;
    private String zzj = "";
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    static {
        zzme instance = new zzme();
        zzb = instance;
        zzqm.n(zzme.class, instance);
    }

    private zzme() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // The twelve-entry array passed to s0_2 mixes empty strings with s_2.r, s_2.t,
                // s_2.s and s_2.q, in that order.
                Object[] objects = {"", "", "", s_2.r, "", s_2.t, "", s_2.s, "", s_2.q, "", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzme();
            } else {
                if (methodIndex == 4) {
                    return new zzma(zzb);
                }
                if (methodIndex == 5) {
                    return zzb;
                }
                // f(2), zero, negatives and codes above 6 all end here; throw null raises a
                // NullPointerException.
                throw null;
            }
        } else {
            return (byte) 1;
        }
    }
}
