// Stand-in for the Vungle SDK.
package com.vungle.ads;

public class NativeAd {
    private final AdConfig adConfig = new AdConfig();
    private final VideoOptions videoOptions = new VideoOptions();
    public NativeAd(android.content.Context context, String placementId) { }
    public static class VideoOptions { public void setStartMuted(boolean muted) { } }
    public void setAdOptionsPosition(int position) { }
    public void setAdListener(Object listener) { }
    public void setAdapterAdFormat(String format) { }
    public VideoOptions getVideoOptions() { return videoOptions; }
    public AdConfig getAdConfig() { return adConfig; }
    public void load(String adMarkup) { }
}
