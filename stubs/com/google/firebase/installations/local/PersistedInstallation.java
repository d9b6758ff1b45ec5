// Stand-in for Firebase Installations (firebase-installations); plain: members used only.
package com.google.firebase.installations.local;

// The stored installation entry; no entry is kept by this stand-in.
public class PersistedInstallation {
    public enum RegistrationStatus {
        ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
    }

    // read
    public <T> T l() {
        return null;
    }

    // write
    public void k(Object entry) {
    }
}
