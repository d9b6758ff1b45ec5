// Stand-in for Tink's AesParameters.Variant as R8-renamed (crypto.Variant).
package crypto;

public final class Variant {
}
