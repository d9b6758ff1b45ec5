// Stand-in for Google UMP internals (user-messaging-platform, R8-renamed).
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Consent form loader: c holds the last consent-info request, d the loaded form. */
public final class zzbq {
    public final Executor b = new app.tasks.ExecutorHolder().executor;
    public final AtomicReference<Object> c = new AtomicReference<>();
    public final AtomicReference<zzbe> d = new AtomicReference<>();

    public void a() {
        d.compareAndSet(null, new zzbe());
    }
}
