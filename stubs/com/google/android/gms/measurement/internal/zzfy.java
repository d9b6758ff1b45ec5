// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzfy {
    // all flags
    public static final List<Object> a = Collections.synchronizedList(new ArrayList<>());
}
