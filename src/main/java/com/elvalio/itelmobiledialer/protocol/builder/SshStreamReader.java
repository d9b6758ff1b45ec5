package com.elvalio.itelmobiledialer.protocol.builder;

import java.io.InputStream;

// Reads one media packet framed as an SSH binary packet.
public class SshStreamReader {
    public int readPacket(InputStream in, byte[] buffer, int offset) {
        throw new UnsupportedOperationException("Not known: how a media packet is framed in the SSH-style stream (media encode extension 505)");
    }
}
