/*
 * Gives switch statements over the hash type a stable int for each constant, from 1 for SHA1 up to
 * 5 for SHA512. A switch indexes this array by the enum ordinal and branches on the stored number,
 * not on the ordinal itself.
 */
package app.crypto;

import com.google.crypto.tink.subtle.Enums;

// Switch indices by hash type ordinal; types missing at runtime are skipped.
public abstract class HashTypeOrdinalMap {
    /**
     * The array is sized to the enum's runtime value count, so every ordinal is a valid index.
     * Slots for constants not listed below stay 0, and 0 matches no case.
     */
    public static final int[] $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType = new int[Enums.HashType.values().length];

    static {
        // Each assignment has its own try, so a failure on one constant leaves the numbers already
        // set and still lets the later ones be set.
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA224.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA256.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA384.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA512.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
