// Stand-in for Firebase Installations (firebase-installations); plain: members used only.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import java.util.HashSet;
import java.util.Set;

public class FirebaseInstallations {
    public static final Object m = new Object();
    public final FirebaseApp a;
    public final PersistedInstallation c = new PersistedInstallation();
    public String j;
    public final Set<Object> k = new HashSet<>();

    public FirebaseInstallations(FirebaseApp app) {
        a = app;
    }

    // doRegistrationOrRefresh
    public void a(boolean forceRefresh) {
    }

    // fetchAuthTokenFromServer
    public <T> T b(Object entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG);
    }

    // registerFidWithServer
    public <T> T g(Object entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG);
    }

    // triggerOnException
    public void h(Exception e) {
    }

    // triggerOnStateReached
    public void i(Object entry) {
    }
}
