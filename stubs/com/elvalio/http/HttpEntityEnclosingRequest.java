// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (HttpEntityEnclosingRequest).
package com.elvalio.http;

public interface HttpEntityEnclosingRequest extends HttpRequest {
    boolean expectContinue();

    HttpEntity getEntity();
}
