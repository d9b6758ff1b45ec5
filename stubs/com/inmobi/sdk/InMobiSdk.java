// Stand-in for the InMobi SDK.
package com.inmobi.sdk;

public final class InMobiSdk {
    public enum LogLevel { NONE, ERROR, DEBUG }
    public static void setLogLevel(LogLevel level) { }
    public static void init(android.content.Context context, String accountId, org.json.JSONObject consent, SdkInitializationListener listener) { if (listener != null) listener.onInitializationComplete(null); }
}
