// Stand-in for the TapMind (EvviLio) mediation SDK: impressions are not sent anywhere.
package com.evvilio.network;

public class ApiUtils {
    public void callImpressionRequestAPI(String appId, String adapterId, String placementId, String adType, String eventType, String message, String partner, String status, String requestId, String versionId, String responseId, String adPartner, String latency, long revenue, String adapterName, String sdkVersion, String country) { }
}
