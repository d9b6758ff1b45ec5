package app.dialer.ui2;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

import ads.InterstitialLoader;
import logging.AppLog;

/**
 * Event callback attached to interstitial ads shown in {@link ITelMobileDialerGUI}.
 *
 * <p>Clears the in-flight ad reference once the ad is shown, posts a UI task when it is
 * dismissed and only logs the failure path.
 */
public final class InterstitialEventListener implements InterstitialAdEventCallback {

    public final InterstitialLoader loader;

    public InterstitialEventListener(InterstitialLoader loader) {
        this.loader = loader;
    }

    /**
     * Clears the host's stored interstitial once it is shown, so a later show call cannot reuse
     * it. loader.host must be an ITelMobileDialerGUI or the cast throws.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        ((ITelMobileDialerGUI) loader.host).interstitialAd = null;
        AppLog.logger.debug("MobileAds The ad was shown.", new Object[0]);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        // A failed show only logs and leaves the host's interstitialAd reference in place.
        AppLog.logger.debug("MobileAds The ad failed to show. %s", new Object[]{fullScreenContentError});
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The follow-up task runs through runOnUiThread, so it executes on the main thread
        // whichever thread delivers this callback.
        AppLog.logger.debug("MobileAds The ad was dismissed.", new Object[0]);
        ((ITelMobileDialerGUI) loader.host).runOnUiThread(new com.ironsource.sdk.controller.z(this, 17));
    }
}
