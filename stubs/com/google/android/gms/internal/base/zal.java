// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.internal.base;

public interface zal {
}
