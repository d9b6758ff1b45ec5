// Stand-in for Google Play services auth (play-services-auth); sign-in services are not rebuilt.
package com.google.android.gms.internal.auth_api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.tasks.TaskCompletionSource;

// The callback the service answers on; it completes the caller's task.
public final class e_2 extends Binder implements IInterface {
    final TaskCompletionSource source;

    public e_2(zbat api, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
