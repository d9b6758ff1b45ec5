// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// A flag holder: b.a supplies the flag values.
public final class zzaiu {
    public static final zzaiu b = new zzaiu();
    public final Supplier<Object> a = zzaiv::new;
}
