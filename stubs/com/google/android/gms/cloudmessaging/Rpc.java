// Stand-in for Google Play services cloud messaging (play-services-cloud-messaging).
package com.google.android.gms.cloudmessaging;

import java.util.HashMap;
import java.util.Map;

public class Rpc {
    // pending requests by id
    public final Map<String, Object> a = new HashMap<>();
}
