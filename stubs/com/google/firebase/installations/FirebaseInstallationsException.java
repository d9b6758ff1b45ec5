// Stand-in for Firebase Installations (firebase-installations); plain: members used only.
package com.google.firebase.installations;

import com.google.firebase.FirebaseException;

public class FirebaseInstallationsException extends FirebaseException {

    public FirebaseInstallationsException(Status status) {
        super(status.name());
    }

    public enum Status {
        BAD_CONFIG
    }
}
