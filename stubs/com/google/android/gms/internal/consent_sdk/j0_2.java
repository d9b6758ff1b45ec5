// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

/** Component. */
public final class j0_2 {
    public j0_2(b_2 app, zzbs info) {
    }
}
