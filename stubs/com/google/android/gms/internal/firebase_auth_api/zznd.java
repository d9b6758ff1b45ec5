// Stand-in for Firebase Auth internals (firebase-auth, its bundled Tink); plain: members used only.
package com.google.android.gms.internal.firebase_auth_api;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import javax.crypto.KeyAgreement;

// X25519 through the JCA "XDH" algorithm of a provider (null: the default ones).
public class zznd implements zznb {
    private final Provider provider;

    public zznd(Provider provider) {
        this.provider = provider;
    }

    private KeyFactory factory() throws GeneralSecurityException {
        return provider == null ? KeyFactory.getInstance("XDH") : KeyFactory.getInstance("XDH", provider);
    }

    // checks the provider can do X25519
    public void b() throws GeneralSecurityException {
        a(new byte[32], new byte[32]);
    }

    @Override
    public byte[] a(byte[] privateKey, byte[] peerPublicKey) throws GeneralSecurityException {
        byte[] u = new byte[32];
        for (int i = 0; i < 32; i++) u[i] = peerPublicKey[31 - i];
        KeyFactory kf = factory();
        KeyAgreement ka = provider == null ? KeyAgreement.getInstance("XDH") : KeyAgreement.getInstance("XDH", provider);
        ka.init(kf.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey)));
        ka.doPhase(kf.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, u))), true);
        return ka.generateSecret();
    }
}
