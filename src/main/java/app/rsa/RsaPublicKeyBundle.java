/*
 * Holds a key data object, a BigInteger modulus, a parameters value and a boxed version in final
 * fields set once by the constructor; each overridden getter returns its field unchanged, so
 * version may be null if built that way.
 */
package app.rsa;

import java.math.BigInteger;

public final class RsaPublicKeyBundle extends PublicKeyBundle {
    public final RsaKeyData keyData;
    public final BigInteger modulus;
    public final nb.a_2 parameters;
    public final Integer version;

    public RsaPublicKeyBundle(RsaKeyData keyData, BigInteger modulus, nb.a_2 parameters, Integer version) {
        super(1);
        this.keyData = keyData;
        this.modulus = modulus;
        this.parameters = parameters;
        this.version = version;
    }

    @Override
    public nb.a_2 getParameters() {
        return parameters;
    }

    @Override
    public Integer getVersion() {
        return version;
    }

    @Override
    public ab.k_2 getKeyDataInfo() {
        return keyData;
    }
}
