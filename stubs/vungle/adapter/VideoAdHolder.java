// Stand-in for the Vungle adapter for Google Mobile Ads mediation.
package vungle.adapter;

public class VideoAdHolder {
    public interface VideoCallback { void onVideoComplete(); void onVideoMute(); void onVideoPause(); void onVideoPlay(); void onVideoUnmute(); }
    public interface LoadCallback { void onFailure(com.google.android.gms.ads.AdError error); }
    public com.vungle.ads.NativeAd nativeAd;
    public com.vungle.ads.internal.ui.view.MediaView mediaView;
    public String adMarkup;
    public LoadCallback adLoadCallback;
    public VideoCallback callback;
}
