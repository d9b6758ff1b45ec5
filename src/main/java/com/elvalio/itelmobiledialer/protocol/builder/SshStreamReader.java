package com.elvalio.itelmobiledialer.protocol.builder;

import java.io.InputStream;

// Reads one media packet framed as an SSH binary packet.
public class SshStreamReader {
    public int readPacket(InputStream in, byte[] buffer, int offset) {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
