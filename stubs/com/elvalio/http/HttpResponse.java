// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (HttpResponse; no members are called).
package com.elvalio.http;

public interface HttpResponse {
}
