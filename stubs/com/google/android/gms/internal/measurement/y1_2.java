// Stand-in for Firebase Analytics (firebase-analytics, play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

// Logs one event on the measurement client.
public final class y1_2 implements Runnable {
    private final zzez client;
    private final String name;
    private final Bundle params;

    public y1_2(zzez client, Long timestamp, String origin, String unused, String name, Bundle params, boolean z1, boolean z2) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.events.add(new Pair<>(name, new Bundle(params)));
    }
}
