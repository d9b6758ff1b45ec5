// Stand-in for TapMind's AdMob custom-event adapter.
package com.tapmind.mediation.admob;

public class AdmobNativeCustomEventLoader {
    public interface LoadCallback { com.google.android.gms.ads.mediation.MediationAdCallback onSuccess(Object mapper); void onFailure(com.google.android.gms.ads.AdError error); }
    public AdConfig adConfig = new AdConfig();
    public com.google.android.gms.ads.mediation.MediationAdCallback callback;
    public LoadCallback loadCallback;
}
