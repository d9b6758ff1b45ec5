// Stand-in for Tink's key bytes holder as R8-renamed (app.crypto.KeyMaterial).
package app.crypto;

public final class KeyMaterial {
    public final Object value;

    private KeyMaterial(Object value) {
        this.value = value;
    }

    public static KeyMaterial of(Object value) {
        return new KeyMaterial(value);
    }
}
