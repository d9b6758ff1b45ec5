// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String smsCode;
    final String phoneNumber;

    public PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
