package com.elvalio.itelmobiledialer.protocol.builder;

// Header of the prefixed media framing: last received sequence byte and stream identifier.
public class PrefixedHeaderBuilder {
    public int sequence;
    public int identifier;
}
