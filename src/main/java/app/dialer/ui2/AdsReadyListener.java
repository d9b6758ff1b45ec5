package app.dialer.ui2;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

/** MobileAds is ready (kind 0 after the consent check, 1 without it): the dial pad's banner loads. */
public final class AdsReadyListener implements OnAdapterInitializationCompleteListener {
    public final ITelMobileDialerGUI gui;
    public final int kind;

    public AdsReadyListener(ITelMobileDialerGUI gui, int kind) {
        this.gui = gui;
        this.kind = kind;
    }

    @Override
    public void onAdapterInitializationComplete(InitializationStatus status) {
        gui.runOnUiThread(new AdsInitRunnable(gui, 3));
    }
}
