// Stand-in for the Vungle adapter for Google Mobile Ads mediation.
package initializer;

public interface InitializationListener {
    void onInitializeSuccess();
    void onInitializeError(com.google.android.gms.ads.AdError error);
}
