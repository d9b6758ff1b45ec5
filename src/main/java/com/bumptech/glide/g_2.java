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
        throw new UnsupportedOperationException("Not known: the MQTT framing of a sent packet");
    }

    public static int n(InputStream in, byte[] buf, int off) {
        throw new UnsupportedOperationException("Not known: the MQTT framing of a received packet");
    }

    public static boolean t(Socket socket) {
        throw new UnsupportedOperationException("Not known: the MQTT connect handshake");
    }
}
