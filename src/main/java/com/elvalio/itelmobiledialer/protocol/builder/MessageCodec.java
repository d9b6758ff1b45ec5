package com.elvalio.itelmobiledialer.protocol.builder;

public final class MessageCodec {
    // Decodes a media packet of encode extensions 112/113 in place; returns the new length.
    public static int parseMessage(int length, byte[] data) {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
