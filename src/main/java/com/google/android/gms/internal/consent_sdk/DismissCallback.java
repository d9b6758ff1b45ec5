/*
 * Dismiss listener that clears the isShowing flag on the ConsentDataBundle it was built with. The
 * write happens while holding the monitor of that bundle's consentPlacement object.
 */
package com.google.android.gms.internal.consent_sdk;

public final class DismissCallback implements ump.DismissListener {
    public final ConsentDataBundle client;

    public DismissCallback(ConsentDataBundle consentDataBundle) {
        this.client = consentDataBundle;
    }

    @Override
    public final void onDismiss() {
        Object obj = this.client.consentPlacement;
        // Locking consentPlacement orders this write with any other block synchronized on that
        // same object.
        synchronized (obj) {
            this.client.isShowing = false;
        }
    }
}
