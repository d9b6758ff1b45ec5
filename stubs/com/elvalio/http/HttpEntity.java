// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (HttpEntity; only passed around).
package com.elvalio.http;

public interface HttpEntity {
}
