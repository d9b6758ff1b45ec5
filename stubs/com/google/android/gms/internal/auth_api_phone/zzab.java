// Stand-in for Google Play services SMS Retriever (play-services-auth-api-phone).
package com.google.android.gms.internal.auth_api_phone;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzab extends SmsRetrieverClient {
    public zzab(Context context, Activity activity, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, Settings settings) {
        super(context, activity, api, options, settings);
    }

    // startSmsRetriever
    public Task<Void> g() {
        start(a);
        return Tasks.forResult(null);
    }
}
