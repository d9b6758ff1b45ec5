// Stand-in for the Vungle adapter for Google Mobile Ads mediation.
package vungle.adapter;

public class RewardedAdHolder {
    public com.vungle.ads.RewardedAd rewardedAd;
    public VideoAdHolder.LoadCallback adLoadCallback;
}
