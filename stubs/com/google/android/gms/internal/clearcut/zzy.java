// Stand-in for Google Play services clearcut / phenotype internals (play-services-clearcut); plain: members used only.
package com.google.android.gms.internal.clearcut;

import android.content.ContentResolver;
import java.util.HashMap;
import java.util.regex.Pattern;

// Gservices values: no Gservices provider answers here, so every value reads as unset.
public final class zzy {
    public static final Pattern c = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    public static final HashMap<String, Object> g = new HashMap<>();
    // the cache version
    public static Object k = new Object();

    // prepares the cache for a resolver
    public static synchronized void c(ContentResolver resolver) {
    }

    // the cached value of key, or null
    public static synchronized Object a(HashMap<String, Object> cache, String key, Object unused) {
        return cache.get(key);
    }

    // the stored value of key
    public static String b(ContentResolver resolver, String key) {
        return null;
    }

    // caches a value if the cache is still at that version
    public static synchronized void d(Object version, HashMap<String, Object> cache, String key, Object value) {
        if (version == k) cache.put(key, value);
    }
}
