// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// A client: g sends a request; no service answers it here.
public class zzkk {
    public Task<Object> g(Object request) {
        return Tasks.forException(new UnsupportedApiCallException());
    }
}
