package com.elvalio.itelmobiledialer.protocol.builder;

// Media payload codec for one encode extension; decodes in place and returns the new length.
public class PayloadDecoder124 {
    public int decode(int offset, int length, byte[] data) {
        throw new UnsupportedOperationException("Not known: the payload transform of media encode extension 124");
    }
}
