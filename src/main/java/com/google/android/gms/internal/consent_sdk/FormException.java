/*
 * Checked exception carrying an int error code alongside its message and optional cause.
 * toFormError logs the failure and converts it to a ump.FormError holding the same code and
 * message.
 */
package com.google.android.gms.internal.consent_sdk;

import android.util.Log;

public final class FormException extends Exception {
    private final int errorCode;

    @Override // java.lang.Throwable
    public final String getMessage() {
        return super.getMessage();
    }

    public FormException(int i, String str) {
        super(str);
        this.errorCode = i;
    }

    public FormException(int i, String str, Throwable th) {
        super(str, th);
        this.errorCode = i;
    }

    public final ump.FormError toFormError() {
        // The cause is included in the log only when present, so the log line always carries the
        // message. The error is logged every time this conversion runs.
        if (getCause() == null) {
            Log.w("UserMessagingPlatform", super.getMessage());
        } else {
            Log.w("UserMessagingPlatform", super.getMessage(), getCause());
        }
        return new ump.FormError(this.errorCode, super.getMessage());
    }
}
