// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

/** Ends a retried consent-info request. */
public final class zzh implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final zzj info;

    public zzh(zzj info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (info.e) {
            info.h = false;
        }
    }
}
