// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// HPKE (RFC 9180) constants.
public final class zzms {
    public static final byte[] m = "KEM".getBytes(zzqu.a);
    public static final byte[] o = "HPKE-v1".getBytes(zzqu.a);
    // DHKEM(X25519, HKDF-SHA256)
    public static final byte[] b = {0, 0x20};
    public static final byte[] f = {0, 1};
    public static final byte[] g = {0, 2};
    public static final byte[] h = {0, 3};

    // I2OSP: value as a big-endian number of length bytes
    public static byte[] b(int length, int value) {
        byte[] out = new byte[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 8) out[i] = (byte) value;
        return out;
    }
}
