// Stand-in for Apache HttpCore's HttpProtocolParams (repackaged as protocol).
package protocol;

import com.elvalio.http.ProtocolVersion;

import params.HttpParams;

public final class ProtocolParams {
    public static ProtocolVersion getVersion(HttpParams params) {
        Object v = params == null ? null : params.get("http.protocol.version");
        return v instanceof ProtocolVersion ? (ProtocolVersion) v : new ProtocolVersion("HTTP", 1, 1);
    }
}
