// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

// Handles an upload's result; nothing is uploaded here.
public class zzpg {
    public void z(boolean upload, int status, Throwable error, byte[] body, String appId, List<?> rowIds, Map<?, ?> headers) {
    }
}
