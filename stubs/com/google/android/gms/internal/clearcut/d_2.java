// Stand-in for Google Play services clearcut / phenotype internals (play-services-clearcut); plain: members used only.
package com.google.android.gms.internal.clearcut;

// A flag value supplier.
public interface d_2<T> {
    T zzp();
}
