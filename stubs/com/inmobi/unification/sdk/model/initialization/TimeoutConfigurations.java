// Stand-in for the InMobi SDK.
package com.inmobi.unification.sdk.model.initialization;

public class TimeoutConfigurations {
    public static Object a(org.json.JSONObject json) { return null; }
}
