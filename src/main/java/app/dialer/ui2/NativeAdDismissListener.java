/*
 * Cleans up when a dialog showing a native ad is dismissed: it cancels pending runs of refreshTask
 * on the screen's handler and destroys the ad. The screen's currentNativeAd is cleared only if it
 * is still this same ad, so a different ad stored there is left alone.
 */
package app.dialer.ui2;

import android.content.DialogInterface;

import com.google.android.libraries.ads.mobile.sdk.common.Ad;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;

public final class NativeAdDismissListener implements DialogInterface.OnDismissListener {

    public final ITelMobileDialerGUI gui;
    public final androidx.media.h_2 refreshTask;
    public final NativeAd nativeAd;

    public NativeAdDismissListener(ITelMobileDialerGUI gui, androidx.media.h_2 refreshTask, NativeAd nativeAd) {
        this.gui = gui;
        this.refreshTask = refreshTask;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        gui.handler.removeCallbacks(refreshTask);
        Ad ad = nativeAd;
        // The ad may be null; in that case only the refresh task is cancelled.
        if (ad != null) {
            ad.destroy();
            if (gui.currentNativeAd == ad) {
                gui.currentNativeAd = null;
            }
        }
    }
}
