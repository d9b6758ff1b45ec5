// Stand-in for Apache HttpClient, repackaged under com.elvalio.http (MalformedChallengeException).
package com.elvalio.http.auth;

public class MalformedChallengeException extends Exception {
    public MalformedChallengeException(String message) {
        super(message);
    }
}
