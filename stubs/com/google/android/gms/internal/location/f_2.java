// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class f_2 {
    final TaskCompletionSource b;

    public f_2(Object unused, TaskCompletionSource source) {
        b = source;
    }
}
