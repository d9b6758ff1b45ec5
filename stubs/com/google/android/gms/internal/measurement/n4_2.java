// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

// The input of the list initializers.
public final class n4_2 {
    public n4_2(zztp owner) {
    }
}
