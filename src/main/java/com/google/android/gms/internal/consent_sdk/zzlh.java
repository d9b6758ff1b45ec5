/*
 * A message with ints zzd and zze, an Object-typed zzf and two strings. f(int) returns its
 * default, new instances, a zzlg wrapper, or an s0_2 over a five-entry table.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlh extends zzqm implements zzrr {
    private static final zzlh zzb = new zzlh();
    private int zzd;
    private Object zzf;
    /**
     * zze begins at 0 and zzg and zzh at empty strings, while zzf is left null, so a fresh zzlh
     * carries no object in zzf.
     */
    private int zze = 0;
    private String zzg = "";
    private String zzh = "";

    static {
        zzqm.n(zzlh.class, zzb);
    }

    private zzlh() {}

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
                        return zzlh.zzb;
                    }
                    return new zzlg(zzlh.zzb);
                }
                return new zzlh();
            }
            Object[] fields = {"", "", "", "", ""};
            zzlh instance = zzlh.zzb;
            return new s0_2(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }
}
