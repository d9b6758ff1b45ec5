package com.elvalio.itelmobiledialer.protocol.builder;

// Media codec for one encode extension (the provider only creates it).
public class OffsetDecoder129 {
}
