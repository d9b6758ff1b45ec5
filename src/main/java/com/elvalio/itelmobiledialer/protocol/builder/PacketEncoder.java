package com.elvalio.itelmobiledialer.protocol.builder;

// Encoder for signalling packets sent over TCP with an encode extension.
public class PacketEncoder {
    public int encode(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: how the SSH-style TCP transport encodes a signalling packet");
    }
}
