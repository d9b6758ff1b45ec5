// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.adapter.listener;

public class TapMindAdapterError {
    public static final TapMindAdapterError UNSPECIFIED = new TapMindAdapterError(-1, "Unspecified error");
    public static final TapMindAdapterError INVALID_CONFIGURATION = new TapMindAdapterError(-4, "Invalid configuration");
    private final int errorCode;
    private final String message;
    public TapMindAdapterError(int errorCode, String message) { this.errorCode = errorCode; this.message = message; }
    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
