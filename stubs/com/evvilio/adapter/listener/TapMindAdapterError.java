// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter.listener;

public class TapMindAdapterError {
    public static final TapMindAdapterError UNSPECIFIED = new TapMindAdapterError(-1, "Unspecified error");
    public static final TapMindAdapterError INVALID_CONFIGURATION = new TapMindAdapterError(-4, "Invalid configuration");
    public static final TapMindAdapterError AD_NOT_READY = new TapMindAdapterError(-5, "Ad not ready");
    public static final TapMindAdapterError AD_DISPLAY_FAILED = new TapMindAdapterError(-6, "Ad display failed");
    private final int errorCode;
    private final String errorMessage;
    private final int code;
    private final String message;

    public TapMindAdapterError(int errorCode, String message) {
        this.errorCode = this.code = errorCode;
        this.errorMessage = this.message = message;
    }

    public TapMindAdapterError(TapMindAdapterError type, int networkCode, String networkMessage) {
        this.errorCode = type.errorCode;
        this.errorMessage = type.errorMessage;
        this.code = networkCode;
        this.message = networkMessage;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public int getCode() { return code; }
    public String getMessage() { return message; }

    @Override
    public String toString() { return "TapMindAdapterError(" + errorCode + ", " + errorMessage + ", " + code + ", " + message + ")"; }
}
