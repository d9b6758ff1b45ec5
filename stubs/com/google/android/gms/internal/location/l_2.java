// Stand-in for Google Play services location (play-services-location); locations come from android LocationManager.
package com.google.android.gms.internal.location;

public final class l_2 {
    public final Slot b = new Slot();

    public l_2(c_2 listener) {
    }

    public static final class Slot {
        private c_2.Holder holder;

        public void a(c_2.Holder holder) {
            this.holder = holder;
        }
    }
}
