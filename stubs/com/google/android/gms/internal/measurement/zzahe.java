// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// A flag holder: b.a supplies the flag values.
public final class zzahe {
    public static final zzahe b = new zzahe();
    public final Supplier<Object> a = zzahf::new;
}
