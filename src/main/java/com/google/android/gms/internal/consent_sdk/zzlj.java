/*
 * A message with ints zzd and zze plus a nested zzlh and a nested zzlf. zzkc nests this type, and
 * its s0_2 table puts q_2.B third of five entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlj extends zzqm implements zzrr {
    private static final zzlj zzb = new zzlj();
    private int zzd;
    private int zze;
    private zzlh zzf;
    private zzlf zzg;

    static {
        zzqm.n(zzlj.class, zzb);
    }

    private zzlj() {}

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
                        return zzlj.zzb;
                    }
                    // With i=5, zzb is wrapped in a zzlb; as with the other codes, the receiver's
                    // own fields play no part.
                    return new zzlb(zzlj.zzb);
                }
                return new zzlj();
            }
            Object[] fields = {"", "", q_2.B, "", ""};
            zzlj instance = zzlj.zzb;
            return new s0_2(instance,
                    "",
                    fields);
        }
        return (byte) 1;
    }
}
