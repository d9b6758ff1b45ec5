package com.elvalio.itelmobiledialer.protocol.builder;

public final class HttpPacketBuilder {
    // Wraps a signalling packet in an HTTP request in place; returns the new length.
    public static int wrap(int length, byte[] data) {
        throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
    }
}
