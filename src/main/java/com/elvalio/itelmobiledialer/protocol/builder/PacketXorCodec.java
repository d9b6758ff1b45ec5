package com.elvalio.itelmobiledialer.protocol.builder;

public final class PacketXorCodec {
    // Decodes a media packet of encode extension 115 in place; returns the new length.
    public static int decode(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: the payload transform of media encode extension 115");
    }
}
