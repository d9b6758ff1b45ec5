package com.elvalio.itelmobiledialer.protocol.builder;

// Encoder for signalling packets sent over TCP with an encode extension.
public class PacketEncoder {
    public int encode(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
    }
}
