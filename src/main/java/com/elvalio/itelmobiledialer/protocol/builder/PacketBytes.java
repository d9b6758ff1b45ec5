package com.elvalio.itelmobiledialer.protocol.builder;

public final class PacketBytes {
    // Writes value as a big-endian 16-bit number at offset.
    public static void writeValue(int offset, int value, byte[] data) {
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
    }
}
