// Stand-in for Google Play services FIDO (play-services-fido).
package com.google.android.gms.fido.fido2.api.common;

// An attachment value (platform / cross-platform).
public enum zzay {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    private final String value;

    zzay(String value) {
        this.value = value;
    }

    public static zzay zza(String value) throws zzax {
        for (zzay a : values()) if (a.value.equals(value)) return a;
        throw new zzax("Attachment " + value + " not supported");
    }
}
