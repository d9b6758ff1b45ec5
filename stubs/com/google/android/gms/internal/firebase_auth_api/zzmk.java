// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

// An HPKE key pair: a private key bytes, b public key bytes.
public final class zzmk {
    public final Bytes a;
    public final Bytes b;

    public zzmk(byte[] privateKey, byte[] publicKey) {
        a = new Bytes(privateKey);
        b = new Bytes(publicKey);
    }

    public static final class Bytes {
        private final byte[] v;

        Bytes(byte[] v) {
            this.v = v;
        }

        public byte[] b() {
            return v.clone();
        }
    }
}
