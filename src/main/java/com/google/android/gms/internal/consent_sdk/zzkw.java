/*
 * A message whose only field, zzd, is a zzqq. f(int) offers its default, new instances, a zzku
 * wrapper, or an s0_2 whose table pairs one string entry with q_2.A.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkw extends zzqm implements zzrr {
    private static final zzkw zzb = new zzkw();
    /**
     * Every new zzkw, zzb included, starts with zzd referring to the single static e0_2.e value
     * rather than to an object of its own.
     */
    private zzqq zzd = e0_2.e;

    static {
        zzqm.n(zzkw.class, zzb);
    }

    private zzkw() {}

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
                        return zzkw.zzb;
                    }
                    return new zzku(zzkw.zzb);
                }
                return new zzkw();
            }
            Object[] fields = {"", q_2.A};
            zzkw instance = zzkw.zzb;
            return new s0_2(instance, "", fields);
        }
        return (byte) 1;
    }
}
