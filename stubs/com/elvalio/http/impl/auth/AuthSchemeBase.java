// Stand-in for Apache HttpClient, repackaged under com.elvalio.http (AuthSchemeBase).
package com.elvalio.http.impl.auth;

import com.elvalio.http.Header;
import com.elvalio.http.auth.MalformedChallengeException;

public abstract class AuthSchemeBase {
    public abstract String getSchemeName();

    public abstract void processChallenge(Header header) throws MalformedChallengeException;

    public abstract boolean isComplete();
}
