/*
 * Does the same ordinal-to-case lookup, but only for SHA256, SHA384 and SHA512, numbered 1 to 3.
 * SHA1 and SHA224 keep 0 and reach no case.
 */
package app.crypto;

import com.google.crypto.tink.subtle.Enums;

// Switch indices by hash type ordinal; types missing at runtime are skipped.
public abstract class HashTypeOrdinalMapLegacy {
    /**
     * This is a separate table from the five-entry one, and the numbers differ: SHA256 is 3 there
     * and 1 here.
     */
    public static final int[] $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType = new int[Enums.HashType.values().length];

    static {
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA256.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA384.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$subtle$Enums$HashType[Enums.HashType.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
