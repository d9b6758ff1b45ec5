// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import app.forms.FormError;
import app.forms.FormErrorListener;

/** Ends a failed retried consent-info request. */
public final class zzi implements FormErrorListener {
    private final zzj info;

    public zzi(zzj info) {
        this.info = info;
    }

    @Override
    public void setListener(FormError error) {
        synchronized (info.e) {
            info.h = false;
        }
    }
}
