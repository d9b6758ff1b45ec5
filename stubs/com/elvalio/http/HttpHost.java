// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (HttpHost).
package com.elvalio.http;

public final class HttpHost {
    public final String hostname;
    public final int port;
    public final String schemeName;

    public HttpHost(String hostname, int port, String schemeName) {
        this.hostname = hostname;
        this.port = port;
        this.schemeName = schemeName;
    }

    public String toHostString() {
        return port != -1 ? hostname + ":" + port : hostname;
    }

    @Override
    public String toString() {
        return schemeName + "://" + toHostString();
    }
}
