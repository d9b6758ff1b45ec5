/*
 * A message with an int zzd, three String fields and a zzrk field. f(int) returns its default, new
 * instances, a zzld wrapper, or an s0_2 whose six-entry table ends with r_2.a.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlf extends zzqm implements zzrr {
    private static final zzlf zzb = new zzlf();
    private int zzd;
    /**
     * These initialisers run for zzb and for every copy made with i=4. As a result zze, zzf and
     * zzg are never null at construction, and zzh holds whatever zzrk.zza() returns.
     */
    private zzrk zzh = zzrk.zza();
    private String zze = "";
    private String zzf = "";
    private String zzg = "";

    static {
        zzqm.n(zzlf.class, zzb);
    }

    private zzlf() {}

    // Generated-message operation selected by i.
    @Override
    public final Object f(int i) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return zzlf.zzb;
                    }
                    return new zzld(zzlf.zzb);
                }
                return new zzlf();
            }
            Object[] fields = {"", "", "", "", "", r_2.a};
            zzlf instance = zzlf.zzb;
            return new s0_2(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }
}
