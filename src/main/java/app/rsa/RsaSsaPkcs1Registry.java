/*
 * Holds static Tink internal objects for RSA SSA PKCS1 keys: two i0 values pairing each bundle
 * class with an ab class, an n_2 and an o_2 bound to the RsaSsaPkcs1 private and public key type
 * URLs with asymmetric private and public material types, a bb.i config value and the FIPS
 * requirement. The class is abstract and has only static members.
 */
package app.rsa;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.i0;
import com.google.crypto.tink.internal.n_2;
import com.google.crypto.tink.internal.o_2;
import com.google.crypto.tink.proto.KeyData;

import jb.s3_2;
import jb.v3;

import k4.o0;

public abstract class RsaSsaPkcs1Registry {

    public static final i0 PRIVATE_KEY_PARSER =
        new i0(RsaPrivateKeyBundle.class, ab.l_2.class, new o0(25));

    public static final i0 PUBLIC_KEY_PARSER =
        new i0(RsaPublicKeyBundle.class, ab.m_2.class, new o0(26));

    static {
        // Static initializers run in textual order, so s3_2.O() runs after both i0 fields exist
        // and v3.G() after the private n_2; moving these blocks changes that order.
        s3_2.O();
    }

    public static final n_2 PRIVATE_KEY_TYPE_MANAGER =
        new n_2("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
                ab.l_2.class, KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE);

    static {
        v3.G();
    }

    public static final o_2 PUBLIC_KEY_TYPE_MANAGER =
           new o_2("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey",
                   ab.m_2.class, KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC);

    public static final bb.i REGISTRY_CONFIG = new bb.i(14);

    /**
     * RSA_SSA_PKCS1 PrivateKeys and PublicKeys are only compatible in FIPS mode when using BoringCrypto.
     */
    public static final TinkFipsUtil.AlgorithmFipsCompatibility FIPS_COMPATIBILITY =
        TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
