package app.dialer.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.ads.MobileAdsInitializer;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import start.AppTestRunner;
import start.Poll;

/** Back on the dial pad opens the exit dialog, which asks the ads stand-in for a native ad, shows it and refreshes it. */
@RunWith(AppTestRunner.class)
public class DialPadNativeAdTest {
    private ActivityController<ITelMobileDialerGUI> dialPad;

    @After
    public void close() {
        dialPad.destroy();
        SettingsHolder.getInstance().enableAdMobAd = false;
    }

    @Test
    public void exitDialogShowsNativeAd() throws Exception {
        MobileAdsInitializer.initDone.set(false);
        MobileAds.requests.clear();
        SettingsHolder.getInstance().enableAdMobAd = true;
        dialPad = Robolectric.buildActivity(ITelMobileDialerGUI.class).setup();
        ITelMobileDialerGUI gui = dialPad.get();
        gui.getOnBackPressedDispatcher().onBackPressed();
        Poll.until(() -> gui.currentNativeAd != null, 100, 20, Duration.ofSeconds(1));
        assertTrue(MobileAds.requests.contains(gui.getString(R.string.admob_ad_unit_native)));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView headline = shown.findViewById(R.id.ad_headline);
        assertEquals(gui.currentNativeAd.getHeadline(), headline.getText().toString());

        // A minute on, a fresh ad takes the place of the shown one; closing it ends the ad.
        NativeAd first = gui.currentNativeAd;
        Poll.until(() -> gui.currentNativeAd != null && gui.currentNativeAd != first, 100, 20, Duration.ofSeconds(1));
        assertFalse(shown.isShowing());
        shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(gui.currentNativeAd);
    }
}
