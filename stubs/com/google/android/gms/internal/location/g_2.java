// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 {
    final TaskCompletionSource a;

    public g_2(TaskCompletionSource source) {
        a = source;
    }
}
