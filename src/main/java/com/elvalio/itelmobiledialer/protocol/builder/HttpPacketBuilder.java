package com.elvalio.itelmobiledialer.protocol.builder;

public final class HttpPacketBuilder {
    // Wraps a signalling packet in an HTTP request in place; returns the new length.
    public static int wrap(int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: the HTTP request that wraps a signalling packet for extension 504");
    }
}
