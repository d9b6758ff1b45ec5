// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import ump.FormResultListener;

/** The consent / privacy options form: a plain dialog; closing it reports no error. */
public final class zzbe {
    public void a(Activity activity, FormResultListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> listener.onResult(null))
                .show();
    }
}
