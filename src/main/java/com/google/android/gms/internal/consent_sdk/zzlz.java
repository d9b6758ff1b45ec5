/*
 * Holds an int, a zzej, a String that starts empty and a zzlx, the type from zzlx.java, with a
 * shared instance zzb set up in the static block and registered through zzqm.n.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlz extends zzqm implements zzrr {
    private static final zzlz zzb;
    private int zzd;
    private zzej zzf;
    private String zzg = "";
    private zzlx zze;

    static {
        zzlz instance = new zzlz();
        zzb = instance;
        zzqm.n(zzlz.class, instance);
    }

    private zzlz() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        // f(3) yields an s0_2 over zzb and four entries, f(4) a new zzlz, f(5) a zzlp on zzb, f(6)
        // zzb; f(1) returns byte 1.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                Object[] objects = {"", "", "", ""};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zzlz();
            } else {
                if (methodIndex == 4) {
                    return new zzlp(zzb);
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
