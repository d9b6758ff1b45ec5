// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (message.BasicRequestLine).
package com.elvalio.http.message;

import com.elvalio.http.ProtocolVersion;

public final class BasicRequestLine {
    public final String method;
    public final String uri;
    public final ProtocolVersion version;

    public BasicRequestLine(String method, String uri, ProtocolVersion version) {
        this.method = method;
        this.uri = uri;
        this.version = version;
    }

    @Override
    public String toString() {
        return method + " " + uri + " " + version;
    }
}
