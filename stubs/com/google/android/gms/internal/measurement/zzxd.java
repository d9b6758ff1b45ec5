// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

public enum zzxd {
    I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS
}
