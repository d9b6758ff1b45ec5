// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

/** Component builder. */
public interface zzay {
    zzay b(zzbs info);
}
