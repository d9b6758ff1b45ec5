package com.elvalio.itelmobiledialer.protocol.builder;

import java.security.SecureRandom;

// Big-endian reads and random bytes.
public final class ByteUtils {
    private static final SecureRandom random = new SecureRandom();

    public static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    public static int readShort(int offset, byte[] data) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    public static int readInt(int offset, byte[] data) {
        return (readShort(offset, data) << 16) | readShort(offset + 2, data);
    }
}
