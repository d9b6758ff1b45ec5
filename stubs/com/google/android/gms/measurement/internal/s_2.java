// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.measurement.internal;

import java.util.Map;

// A network request's result callback.
public interface s_2 {
    void d(String source, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
