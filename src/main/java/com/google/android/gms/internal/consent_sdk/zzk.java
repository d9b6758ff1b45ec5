/*
 * Builds a new zzj on each zzb() call from four suppliers, queried in the order a, b, c, d.
 */
package com.google.android.gms.internal.consent_sdk;

import tasks.StateData;

public final class zzk implements zzth {
    public final zztg a;
    public final zzx b;
    public final zztg c;
    public final zztg d;

    public zzk(zztg primaryProvider, zzx stateProvider, zztg configProvider, zztg storeProvider) {
        this.a = primaryProvider;
        this.b = stateProvider;
        this.c = configProvider;
        this.d = storeProvider;
    }

    @Override
    public final Object zzb() {
        // The casts on the results of a, c and d throw ClassCastException if a supplier yields
        // another type, before any zzj is built.
        zzaq primary = (zzaq) a.zzb();
        StateData state = b.zzb();
        zzbq config = (zzbq) c.zzb();
        zzcr store = (zzcr) d.zzb();
        return new zzj(primary, state, config, store);
    }
}
