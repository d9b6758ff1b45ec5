// Stand-in for TapMind's AdMob custom-event adapter.
package app.mediation;

public class NativeAdMapper {
    public com.google.android.gms.ads.mediation.MediationAdCallback callback;
    public NativeAdMapper(com.evvilio.ads.native_.TapMindNativeAd ad) { }
}
