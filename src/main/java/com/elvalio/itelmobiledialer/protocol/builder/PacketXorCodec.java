package com.elvalio.itelmobiledialer.protocol.builder;

public final class PacketXorCodec {
    // Decodes a media packet of encode extension 115 in place; returns the new length.
    public static int decode(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
