// Stand-in for Google Play services FIDO (play-services-fido).
package com.google.android.gms.fido.fido2.api.common;

public final class zzax extends Exception {
    public zzax(String message) {
        super(message);
    }
}
