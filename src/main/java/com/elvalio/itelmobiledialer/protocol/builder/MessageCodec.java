package com.elvalio.itelmobiledialer.protocol.builder;

public final class MessageCodec {
    // Decodes a media packet of encode extensions 112/113 in place; returns the new length.
    public static int parseMessage(int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: the packet transform of media encode extensions 112 and 113");
    }
}
