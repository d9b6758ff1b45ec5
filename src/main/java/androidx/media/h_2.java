package androidx.media;

import android.app.Dialog;

import app.ads.MobileAdsInitializer;
import app.dialer.ui2.NativeAdInitListener;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import java.util.Collections;

/**
 * R8-merged holder: e keeps the recharge report's progress dialog, or the dial pad's native ad
 * dialog, which run closes to show a fresh ad.
 */
public final class h_2 implements Runnable {
    public Object e;
    private final ITelMobileDialerGUI gui;

    public h_2(ITelMobileDialerGUI gui, Object e) {
        this.gui = gui;
        this.e = e;
    }

    @Override
    public void run() {
        ((Dialog) e).dismiss();
        MobileAdsInitializer.initialize(gui, new NativeAdInitListener(gui, new NativeAdRequest.Builder(
                gui.getString(R.string.admob_ad_unit_native), Collections.singletonList(NativeAd.NativeAdType.NATIVE)).build()));
    }
}
