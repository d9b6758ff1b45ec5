// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.tasks.TaskCompletionSource;

// The callback the service answers on; it completes the caller's task.
public final class l2_2 extends Binder implements IInterface {
    final TaskCompletionSource source;

    public l2_2(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
