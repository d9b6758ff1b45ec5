// Stand-in for Apache HttpClient, repackaged under com.elvalio.http (AuthProtocolState).
package com.elvalio.http.auth;

public enum AuthProtocolState {
    UNCHALLENGED, CHALLENGED, HANDSHAKE, FAILURE, SUCCESS
}
