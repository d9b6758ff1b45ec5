package com.google.firebase;

/** R8-merged helpers; x strips the DNS disguise from a received datagram. */
public final class b_2 {
    private b_2() {
    }

    public static byte[] x(String key, byte[] data) {
        throw new UnsupportedOperationException("Not known: how the DNS disguise is taken off a received datagram with the key");
    }
}
