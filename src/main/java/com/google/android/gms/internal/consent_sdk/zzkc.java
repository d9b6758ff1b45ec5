/*
 * A message nesting a zzka and a zzlj alongside ints zzd and zzg. Its five-entry s0_2 table
 * carries q_2.l, and zzjp wraps the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkc extends zzqm implements zzrr {
    private static final zzkc zzb = new zzkc();
    private int zzd;
    private zzka zze;
    private zzlj zzf;
    private int zzg;

    static {
        zzqm.n(zzkc.class, zzb);
    }

    private zzkc() {}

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
                        return zzkc.zzb;
                    }
                    // zzjp is built from the shared zzb, not from this, so the result does not
                    // depend on which zzkc f is called on.
                    return new zzjp(zzkc.zzb);
                }
                return new zzkc();
            }
            Object[] fields = {"", "", "", q_2.l, ""};
            zzkc instance = zzkc.zzb;
            return new s0_2(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }
}
