// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth;

public class GithubAuthCredential {
    final String accessToken;

    public GithubAuthCredential(String accessToken) {
        this.accessToken = accessToken;
    }
}
