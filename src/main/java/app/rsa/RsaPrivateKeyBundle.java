/*
 * Groups an RsaPublicKeyBundle with six g7.d_2 values kept as given, and answers both overridden
 * queries from that public bundle rather than from its own fields.
 */
package app.rsa;

public final class RsaPrivateKeyBundle extends PrivateKeyBundle {
    public final RsaPublicKeyBundle params;
    public final g7.d_2 primitiveSet;
    public final g7.d_2 keyTypeInfo;
    public final g7.d_2 keyMaterial;
    public final g7.d_2 signingInfo;
    public final g7.d_2 verifyingInfo;
    public final g7.d_2 outputPrefix;

    public RsaPrivateKeyBundle(
            RsaPublicKeyBundle params,
            g7.d_2 primitiveSet,
            g7.d_2 keyTypeInfo,
            g7.d_2 keyMaterial,
            g7.d_2 signingInfo,
            g7.d_2 verifyingInfo,
            g7.d_2 outputPrefix) {
        super(1);
        this.params = params;
        this.primitiveSet = primitiveSet;
        this.keyTypeInfo = keyTypeInfo;
        this.keyMaterial = keyMaterial;
        this.signingInfo = signingInfo;
        this.verifyingInfo = verifyingInfo;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public ab.k_2 getKeyData() {
        // Key data comes from the public bundle, and getSerialization returns that bundle itself,
        // so a null params makes getKeyData throw and getSerialization return null.
        return params.keyData;
    }

    @Override
    public PublicKeyBundle getSerialization() {
        return params;
    }
}
