// Stand-in for Firebase Analytics (firebase-analytics, play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The measurement client; it keeps what is logged in memory for a test to read.
public final class zzez {
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();

    public synchronized void c(Runnable action) {
        action.run();
    }
}
