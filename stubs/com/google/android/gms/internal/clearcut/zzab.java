// Stand-in for Google Play services clearcut / phenotype internals (play-services-clearcut); plain: members used only.
package com.google.android.gms.internal.clearcut;

import java.util.Collections;
import java.util.Map;

// The flag values of a configuration package: e is the loaded map, d its lock.
public class zzab {
    public final Object d = new Object();
    public volatile Map<String, String> e;

    // loads the flag values; no phenotype service answers here
    public Map<String, String> a() {
        return Collections.emptyMap();
    }
}
