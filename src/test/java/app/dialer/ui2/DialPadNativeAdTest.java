package app.dialer.ui2;

import static org.junit.Assert.assertTrue;

import app.ads.MobileAdsInitializer;

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import start.AppTestRunner;

/** Back on the dial pad opens the exit dialog, which asks the ads stand-in for a native ad. */
@RunWith(AppTestRunner.class)
public class DialPadNativeAdTest {
    private ActivityController<ITelMobileDialerGUI> dialPad;

    @After
    public void close() {
        dialPad.destroy();
        MobileAds.noFill = false;
        SettingsHolder.getInstance().enableAdMobAd = false;
    }

    @Test
    public void exitDialogRequestsNativeAd() throws Exception {
        MobileAdsInitializer.initDone.set(false);
        MobileAds.requests.clear();
        MobileAds.noFill = true;
        SettingsHolder.getInstance().enableAdMobAd = true;
        dialPad = Robolectric.buildActivity(ITelMobileDialerGUI.class).setup();
        ITelMobileDialerGUI gui = dialPad.get();
        gui.getOnBackPressedDispatcher().onBackPressed();
        String unit = gui.getString(R.string.admob_ad_unit_native);
        for (int i = 0; i < 100 && !MobileAds.requests.contains(unit); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(MobileAds.requests.contains(unit));
    }
}
