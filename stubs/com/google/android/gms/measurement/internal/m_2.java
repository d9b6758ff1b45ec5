// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.measurement.internal;

// A flag value supplier.
public interface m_2 {
    Object zza();
}
