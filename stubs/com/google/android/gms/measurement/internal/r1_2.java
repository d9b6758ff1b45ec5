// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.measurement.internal;

public class r1_2 {
    public Object c;
}
