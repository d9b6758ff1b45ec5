// Stand-in for Google User Messaging Platform (user-messaging-platform).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzj;
import ump.FormResultListener;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return zza.a(context).b();
    }

    /** Shows the stand-in form while consent is required; else reports at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, FormResultListener listener) {
        if (zzj.required) new zzbe().a(activity, listener);
        else listener.onResult(null);
    }
}
