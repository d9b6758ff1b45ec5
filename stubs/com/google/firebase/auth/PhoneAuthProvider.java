// Stand-in for Firebase Auth (firebase-auth); sign-in services are not rebuilt.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;

// verifyPhoneNumber reports the code sent at once; a test's own call deliverCode supplies the SMS code.
public class PhoneAuthProvider {
    private static PhoneAuthOptions pending;
    private static int nextId;
    private static String lastNumber;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String id;
        synchronized (PhoneAuthProvider.class) {
            pending = options;
            lastNumber = options.phoneNumber;
            id = "verification-" + (++nextId);
        }
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    // A test's own call: the SMS code arrives for the last request (null: the request fails). False if none waits.
    public static boolean deliverCode(String code) {
        PhoneAuthOptions options;
        String id;
        synchronized (PhoneAuthProvider.class) {
            options = pending;
            pending = null;
            id = "verification-" + nextId;
        }
        if (options == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) options.callbacks.onVerificationFailed(new FirebaseException("The SMS code has expired."));
            else options.callbacks.onVerificationCompleted(new PhoneAuthCredential(id, code, options.phoneNumber, null, false));
        });
        return true;
    }

    // The code the user typed for the last request; signing in with it checks nothing more.
    public static synchronized PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code, lastNumber, null, false);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static class ForceResendingToken {
    }
}
