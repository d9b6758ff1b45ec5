// Stand-in for Tink's AES parameters as R8-renamed (crypto.AesParameters): key size and variant.
package crypto;

public final class AesParameters {
    public final int keySize;
    public final Variant variant;

    public AesParameters(int keySize, Variant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
