// Stand-in for an R8-renamed Tink internal (no published name): a = the code as 4 big-endian bytes.
package com.google.crypto.tink.internal;

import java.nio.ByteBuffer;

public final class p0_2 {
    public static byte[] a(int code) {
        return ByteBuffer.allocate(4).putInt(code).array();
    }
}
