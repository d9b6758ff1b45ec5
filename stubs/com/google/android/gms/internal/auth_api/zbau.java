// Stand-in for Google Play services auth (play-services-auth); sign-in services are not rebuilt.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class zbau extends BaseGmsClient<zbv> {
    public zbau(Context context, zbv service) {
        super(context, service);
    }
}
