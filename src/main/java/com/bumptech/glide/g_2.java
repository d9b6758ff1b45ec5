package com.bumptech.glide;

import com.elvalio.itelmobiledialer.util.ByteArray;

import java.io.InputStream;
import java.net.Socket;

/**
 * R8 bag under a Glide name: the MQTT-framed TCP transport. t = the provider (a SIPProvider);
 * m = frame a packet in place (returns its new length); n = read one frame's payload into buf at
 * off (returns its length); t(socket) = the connect handshake on a new socket.
 */
public final class g_2 {
    public static Object t;

    public static int m(ByteArray packet) {
        throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
    }

    public static int n(InputStream in, byte[] buf, int off) {
        throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
    }

    public static boolean t(Socket socket) {
        throw new UnsupportedOperationException("gap: Switch replacement, provisioning, registration and balance (jobs J3, J4 in shared/JOBS.md)");
    }
}
