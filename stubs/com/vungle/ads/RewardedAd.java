// Stand-in for the Vungle SDK.
package com.vungle.ads;

public class RewardedAd {
    public RewardedAd(android.content.Context context, String placementId, AdConfig adConfig) { }
    public void setAdListener(Object listener) { }
    public void setAdapterAdFormat(String format) { }
    public void setUserId(String userId) { }
    public void load(String adMarkup) { }
}
