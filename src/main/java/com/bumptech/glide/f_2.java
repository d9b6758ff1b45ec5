package com.bumptech.glide;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * R8 bag under a Glide name. W = the consent information (UMP); Y = the DNS-response unwrapping
 * of a provisioning or media packet with a key (null for an invalid response).
 */
public final class f_2 {
    public static zzj W(Context context) {
        return zza.a(context).b();
    }

    public static byte[] Y(byte[] data, String separator, String key) {
        throw new UnsupportedOperationException("Not known: how a DNS response is unwrapped with the separator and the key");
    }
}
