/*
 * A message with an int zzd, four booleans and two strings. f(int) returns its default, new
 * instances, a zzll wrapper, or an s0_2 over a seven-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlm extends zzqm implements zzrr {
    private static final zzlm zzb = new zzlm();
    private int zzd;
    private boolean zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    /**
     * The two strings start as empty strings and the booleans as false, so both zzb and any copy
     * made with i=4 begin with no null field.
     */
    private String zze = "";
    private String zzf = "";

    static {
        zzqm.n(zzlm.class, zzb);
    }

    private zzlm() {}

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
                        return zzlm.zzb;
                    }
                    return new zzll(zzlm.zzb);
                }
                return new zzlm();
            }
            Object[] fields = {"", "", "", "", "", "", ""};
            zzlm instance = zzlm.zzb;
            return new s0_2(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }
}
