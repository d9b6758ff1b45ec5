/*
 * At class load, builds one shared table that maps three SHA hash types to their digest prefixes.
 * It also holds an empty byte array and a one-byte array for implementers of the hash provider
 * interface.
 */
package app.crypto;

import androidx.work.impl.model.c_2;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.Enums;

import app.core.MixedAdapter;
import app.rsa.DigestPrefixes;

public abstract class HashConfig implements app.primitives.HashProvider {
    public static final byte[] zeroByte;
    public static final byte[] emptyBytes;
    public static final c_2 hashParams;

    static {
        TinkFipsUtil.AlgorithmFipsCompatibility compatibility = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
        // Each supported hash type is mapped to its digest prefix.
        MixedAdapter builder = c_2.c();
        // Only SHA-256, SHA-384 and SHA-512 get entries, so SHA-1 and SHA-224 have no prefix in
        // this table.
        builder.addMapping(Enums.HashType.SHA256, DigestPrefixes.sha256);
        builder.addMapping(Enums.HashType.SHA384, DigestPrefixes.sha384);
        builder.addMapping(Enums.HashType.SHA512, DigestPrefixes.sha512);

        hashParams = builder.buildMappings();
        emptyBytes = new byte[0];
        zeroByte = new byte[]{0};
    }
}
