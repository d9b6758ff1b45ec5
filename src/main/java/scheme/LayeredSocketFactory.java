package scheme;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * Layered socket factory.
 */
public interface LayeredSocketFactory extends SocketFactory2 {
    /**
     * Returns an SSL socket layered over the given socket for the given target.
     * @throws IOException if an error occurs
     */
    public SSLSocket createLayeredSocket(
            Socket socket, String target, int port) throws IOException;
}
