// Stand-in for the TapMind (EvviLio) mediation SDK.
package com.evvilio.network;

import java.util.List;

public class AdData {
    private String appId, placementId, requestId, versionId;
    private List<DataItem> adapters;

    public String getAppId() { return appId; }
    public String getPlacementId() { return placementId; }
    public String getRequestId() { return requestId; }
    public String getVersionId() { return versionId; }
    public List<DataItem> getAdapters() { return adapters; }
}
