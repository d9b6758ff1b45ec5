// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;
import com.google.android.gms.common.api.Api;

public abstract class BaseGmsClient<T extends IInterface> implements Api.AnyClient {
    private final Context context;
    private final T service;

    protected BaseGmsClient(Context context, T service) {
        this.context = context;
        this.service = service;
    }

    public final Context getContext() {
        return context;
    }

    public T getService() {
        return service;
    }
}
