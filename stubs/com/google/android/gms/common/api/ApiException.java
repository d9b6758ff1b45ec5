// Stand-in for Google Play services base (play-services-base / play-services-basement).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(String.valueOf(status.f));
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.f;
    }
}
