// Stand-in for the Pangle adapter for Google Mobile Ads mediation.
package mediation.pangle;

public class RewardedAdHolder {
    public com.google.android.gms.ads.mediation.MediationRewardedAdCallback adCallback;
}
