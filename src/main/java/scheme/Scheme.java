/*
 * Describes a connection scheme: a lower-cased name, a port checked against 1 to 65535, and a
 * socket factory, with a layered flag set when the factory supports socket layering. Equality and
 * hashing use the name, port and layered flag but ignore the factory. So two schemes of the same
 * kind that hold different factory instances compare equal.
 */
package scheme;

import hashing.HashCodes;

import java.util.Locale;

import validation.Checks;

/**
 * Named scheme with its default port and socket factory.
 */
public final class Scheme {
    public final String name;
    public final SocketFactory2 socketFactory;
    public final int port;

    public String stringForm;
    public final boolean layered;

    /**
     * Creates a scheme.
     */
    public Scheme(String name, int port, SocketFactory2 socketFactory) {
        Checks.check(
                "Port is invalid",
                port > 0 && port <= 65535);

        // Lower-casing with a fixed English locale makes "HTTPS" and "https" equal regardless of
        // the device's default locale.
        this.name = name.toLowerCase(Locale.ENGLISH);;
        this.port = port;

        if (socketFactory instanceof LayeredSocketFactory){
            layered = true;
        } else if (socketFactory instanceof SchemeLayeredSocketFactory){
            layered = true;
            socketFactory = new SocketFactoryAdapter((SchemeLayeredSocketFactory) socketFactory);
        } else {
            layered = false;
        }
        this.socketFactory = socketFactory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Scheme) {
                Scheme other = (Scheme) obj;
                return name.equals(other.name) && port == other.port && layered == other.layered;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashCodes.hashInt(HashCodes.hashObject(HashCodes.hashInt(17, port), name), layered ? 1 : 0);
    }

    @Override
    public final String toString() {
        if (stringForm == null) {
            // Built on the first call and cached afterwards, for example "https:443".
            stringForm = name + ":" + Integer.toString(port);
        }
        return stringForm;
    }
}
