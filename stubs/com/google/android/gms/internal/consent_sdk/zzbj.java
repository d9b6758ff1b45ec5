// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import ump.FormResultListener;

public final class zzbj implements Runnable {
    private final FormResultListener listener;

    public zzbj(FormResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(new ump.FormError(1, "No consentInformation."));
    }
}
