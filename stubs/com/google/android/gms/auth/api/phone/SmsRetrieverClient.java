// Stand-in for Google Play services SMS Retriever (play-services-auth-api-phone).
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> l = new Api<>("SmsRetriever.API");
    private static Context waiting;

    protected SmsRetrieverClient(Context context, Activity activity, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, Settings settings) {
        super(context, activity, api, options, settings);
    }

    protected static synchronized void start(Context context) {
        waiting = context;
    }

    // A test's own call: the SMS that retrieval waits for arrives (null: retrieval times out). False if no retrieval waits.
    public static boolean deliverSms(String message) {
        Context context;
        synchronized (SmsRetrieverClient.class) {
            context = waiting;
            waiting = null;
        }
        if (context == null) return false;
        Bundle extras = new Bundle();
        extras.putParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(message == null ? 15 : 0, null, null, null));
        if (message != null) extras.putString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
        context.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").setPackage(context.getPackageName()).putExtras(extras));
        return true;
    }
}
