// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal.service;

import android.content.Context;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class zau extends BaseGmsClient<zak> {
    public zau(Context context, zak service) {
        super(context, service);
    }
}
