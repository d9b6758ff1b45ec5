package com.elvalio.itelmobiledialer.protocol.builder;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {
    // Reads until buffer is full or the stream ends; returns the bytes read.
    public static int readFully(InputStream in, byte[] buffer) throws IOException {
        int n = 0;
        int r;
        while (n < buffer.length && (r = in.read(buffer, n, buffer.length - n)) >= 0) {
            n += r;
        }
        return n;
    }
}
