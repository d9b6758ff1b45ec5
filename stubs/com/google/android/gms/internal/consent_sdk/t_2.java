// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import media.platform.RequestParameters;
import ui.DebugSettings;

/** A consent-info request; no network, so it yields an empty result. */
public final class t_2 {
    public t_2(Object owner, Activity activity, DebugSettings settings, RequestParameters parameters) {
    }

    public static zzcl a(t_2 request) throws zzg {
        return new zzcl();
    }
}
