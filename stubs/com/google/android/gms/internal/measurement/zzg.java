// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

// A script scope: named values.
public class zzg {
    private final Map<String, zzao> values = new HashMap<>();

    // a copy of this scope
    public zzg c() {
        zzg copy = new zzg();
        copy.values.putAll(values);
        return copy;
    }

    // sets a value
    public void f(String name, zzao value) {
        values.put(name, value);
    }
}
