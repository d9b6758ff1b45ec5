// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

// A scope operation.
public interface k1 {
    zzg a(zzao value);
}
