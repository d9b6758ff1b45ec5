package com.bumptech.glide;

import com.google.android.gms.ads.AdError;

/**
 * R8 bag under a Glide name. a_5 = the signalling connection state (4 = the TCP connection may be
 * used); l = decode a media packet of encode extension 117 in place (returns its new length);
 * k = a Pangle adapter error.
 */
public final class h_2 {
    public static volatile int a_5;

    public static int l(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: the payload transform of media encode extension 117");
    }

    public static AdError k(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }
}
