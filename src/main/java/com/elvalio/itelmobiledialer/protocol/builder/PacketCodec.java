package com.elvalio.itelmobiledialer.protocol.builder;

import java.security.SecureRandom;

// Keyed packet codec (QUIC-style signalling, encode extension 114 media).
public class PacketCodec {
    public byte[] key;

    public void initialize() {
        key = new byte[16];
    }

    public void randomize() {
        key = new byte[16];
        new SecureRandom().nextBytes(key);
    }

    public int decode(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: the keyed decoding of media encode extension 114 and of keyed signalling datagrams");
    }
}
