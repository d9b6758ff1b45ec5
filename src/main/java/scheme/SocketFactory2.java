package scheme;

import com.elvalio.http.conn.HttpInetSocketAddress;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import params.HttpParams;

/**
 * Creates, connects and checks sockets for the creation of new TCP connections.
 */
public interface SocketFactory2 {
    /**
     * Creates a new socket.
     * @throws IOException if an error occurs
     */
    Socket createSocket2() throws IOException;

    /**
     * Connects an already created socket to a host.
     * @throws IOException if an error occurs
     */
    public Socket connectSocket(
            Socket socket, HttpInetSocketAddress host, InetSocketAddress local, HttpParams params)
            throws IOException;

    /**
     * Checks whether the socket is secure.
     */
    public boolean isSecure(Socket socket);
}
