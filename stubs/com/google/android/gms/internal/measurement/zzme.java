// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

// A request; z() gives its fallback form.
public class zzme {
    public Object z() {
        return this;
    }
}
