/*
 * Holds a single zzqq field, zzd, starting as e0_2.e, plus a shared instance zzb registered
 * through zzqm.n; zznp.java keeps a zznn, and f answers integer codes.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznn extends zzqm implements zzrr {
    private static final zznn zzb;
    /**
     * zzme.java starts its zzqq field from the same e0_2.e.
     */
    private zzqq zzd = e0_2.e;

    static {
        zznn instance = new zznn();
        zzb = instance;
        zzqm.n(zznn.class, instance);
    }

    private zznn() {
    }

    // Dispatches on the requested method ordinal.
    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                // Two entries, ending with s_2.g, which zznh.java passes as well.
                Object[] objects = {"", s_2.g};
                return new s0_2(zzb, "", objects);
            } else if (methodIndex == 3) {
                return new zznn();
            } else {
                if (methodIndex == 4) {
                    return new zznm(zzb);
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
