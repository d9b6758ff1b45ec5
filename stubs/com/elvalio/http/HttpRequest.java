// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (HttpRequest).
package com.elvalio.http;

import com.elvalio.http.message.BasicRequestLine;

public interface HttpRequest {
    ProtocolVersion getProtocolVersion();

    BasicRequestLine getRequestLine();
}
