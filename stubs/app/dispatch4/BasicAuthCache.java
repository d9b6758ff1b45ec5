// Stand-in for Apache HttpClient's BasicAuthCache (repackaged, R8-renamed): serialized auth schemes per host.
package app.dispatch4;

import com.elvalio.commons.logging.Log;
import com.elvalio.commons.logging.impl.Jdk14Logger;
import com.elvalio.http.HttpHost;

import java.util.HashMap;

public final class BasicAuthCache {
    public final Log log = new Jdk14Logger(BasicAuthCache.class.getName());
    public final HashMap<HttpHost, byte[]> map = new HashMap<>();

    public HttpHost getKey(HttpHost host) {
        return host;
    }
}
