// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

// A location listener registration: zza() gives its listener holder.
public class c_2 {
    private final Holder holder = new Holder();

    public Holder zza() {
        return holder;
    }

    public static final class Holder {
        public final Key b = new Key();
    }

    public static final class Key {
        public String a() {
            return "LocationListener@" + Integer.toHexString(hashCode());
        }
    }
}
