/*
 * Lets a scheme-layered socket factory serve where a LayeredSocketFactory is expected, which is
 * how Scheme stores such factories. createSocket2 returns a new socket from the platform's default
 * SocketFactory without touching the delegate. Layering, the security check and connecting are
 * forwarded to the delegate after casting it to the SSL socket factory type.
 */
package scheme;

import com.elvalio.http.conn.HttpInetSocketAddress;
import com.elvalio.http.conn.ssl.SslSocketDefaults;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;

import params.HttpParams;

/**
 * Socket factory adapter.
 */
public final class SocketFactoryAdapter implements LayeredSocketFactory {
    /**
     * Every method but createSocket2 casts this to the elvalio SSLSocketFactory; any other
     * implementation throws ClassCastException there.
     */
    public final SchemeLayeredSocketFactory delegate;

    /**
     * Creates a socket factory adapter backed with a delegate.
     */
    public SocketFactoryAdapter(SchemeLayeredSocketFactory delegate){
        this.delegate = delegate;
    }

    @Override
    public final Socket createSocket2() throws IOException {
        SslSocketDefaults defaults = com.elvalio.http.conn.ssl.SSLSocketFactory.DEFAULTS;
        // The returned socket is unconnected; callers pass it to connectSocket next.
        return SocketFactory.getDefault().createSocket();
    }

    @Override
    public final SSLSocket createLayeredSocket(Socket socket, String target, int port) throws IOException {
        com.elvalio.http.conn.ssl.SSLSocketFactory sslSocketFactory = (com.elvalio.http.conn.ssl.SSLSocketFactory) delegate;
        return sslSocketFactory.createLayeredSocket(socket, target, port);
    }

    @Override
    public final boolean isSecure(Socket socket) {
        com.elvalio.http.conn.ssl.SSLSocketFactory sslSocketFactory = (com.elvalio.http.conn.ssl.SSLSocketFactory) delegate;
        sslSocketFactory.isSecure(socket);
        return true;
    }

    @Override
    public final Socket connectSocket(
            Socket socket, HttpInetSocketAddress host, InetSocketAddress local, HttpParams params)
            throws IOException {
        com.elvalio.http.conn.ssl.SSLSocketFactory sslSocketFactory = (com.elvalio.http.conn.ssl.SSLSocketFactory) delegate;
        // The socket the delegate connects is returned as is.
        return sslSocketFactory.connectSocket(socket, host, local, params);
    }
}
