// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk).
package com.google.android.libraries.ads.mobile.sdk.common;

public final class FullScreenContentError {
    private final ErrorCode code;
    private final String message;

    public FullScreenContentError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FullScreenContentError: " + code + " " + message;
    }

    public enum ErrorCode {
        INTERNAL_ERROR(0), AD_NOT_READY(1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
