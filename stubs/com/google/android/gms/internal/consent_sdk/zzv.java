// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import app.forms.FormErrorListener;
import app.tasks.ExecutorHolder;
import com.google.android.ump.ConsentInformation;
import media.platform.FormRequestParams;

/** A consent-info request. No network: it stores the request, readies the form and reports success on the main looper. */
public final class zzv implements Runnable {
    private final Activity activity;
    private final FormRequestParams params;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public zzv(ExecutorHolder executor, Activity activity, FormRequestParams params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success, FormErrorListener failure) {
        this.activity = activity;
        this.params = params;
        this.success = success;
    }

    @Override
    public void run() {
        zzbq loader = zza.a(activity).c();
        loader.c.set(params);
        loader.a();
        zzcz.a.post(success::onConsentInfoUpdateSuccess);
    }
}
