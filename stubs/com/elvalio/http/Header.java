// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (Header).
package com.elvalio.http;

public interface Header {
    String getName();

    String getValue();
}
