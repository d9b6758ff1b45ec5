// Stand-in for Google Play services stats (play-services-stats).
package com.google.android.gms.internal.stats;

public interface zze {
}
