// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class zzku extends BaseGmsClient<zzkt> {
    public zzku(Context context, zzkt service) {
        super(context, service);
    }
}
