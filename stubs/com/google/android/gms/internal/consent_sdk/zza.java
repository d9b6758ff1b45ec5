// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** Per-process holder of the consent information and the form loader. */
public final class zza {
    private static zza instance;
    private final zzbq loader = new zzbq();
    private final zzj info = new zzj(loader);

    public static synchronized zza a(Context context) {
        if (instance == null) instance = new zza();
        return instance;
    }

    public zzj b() {
        return info;
    }

    public zzbq c() {
        return loader;
    }
}
