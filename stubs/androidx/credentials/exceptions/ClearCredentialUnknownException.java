// Stand-in for androidx.credentials (ClearCredentialUnknownException).
package androidx.credentials.exceptions;

public class ClearCredentialUnknownException extends Exception {
    public ClearCredentialUnknownException(CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
    }
}
