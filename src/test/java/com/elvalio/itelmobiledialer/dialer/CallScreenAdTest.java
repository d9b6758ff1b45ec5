package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.ads.MobileAdsInitializer;

import intents.IntentFactory;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import start.AppTestRunner;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/** The call screen the service starts for a call shows the ads stand-in's banner only when consent allows ads. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallScreenAdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private ServiceController<DialerService> dialer;
    private ActivityController<CallFrameGUIActivity> screen;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ZERO);
    }

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "12.50", "USD");
        sw.rates.put("880", new java.math.BigDecimal("0.05"));
        sw.answerCalls = false;
        Online.startSwitch(sw, "1001", "secret");
        dialer = Online.startDialer(sw);
        MobileAdsInitializer.initDone.set(false);
        SettingsHolder.getInstance().enableAdMobAd = true;
    }

    @After
    public void tearDown() throws Exception {
        screen.destroy();
        Online.stop(dialer, sw);
        SettingsHolder.getInstance().enableAdMobAd = false;
        zzj.set(false, false);
    }

    private CallFrameGUIActivity callScreen() throws InterruptedException {
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", "8801712345678"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent i = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(CallFrameGUIActivity.class, i).setup();
        return screen.get();
    }

    @Test
    public void bannerShownWhenConsentAllowsAds() throws Exception {
        CallFrameGUIActivity s = callScreen();
        waitFor(() -> s.adContainer != null && s.adView != null && s.adView.getChildCount() == 1);
        assertEquals(s.adView, s.adContainer.getChildAt(0));
        assertEquals(1, s.adContainer.getChildCount());
        // Above the call controls or below the end button, the banner and that button keep their height.
        ShadowLooper.idleMainLooper();
        assertTrue(s.adView.getHeight() > 0 && s.findViewById(R.id.call_end).getHeight() > 0);
    }

    @Test
    public void noBannerWhenConsentRefused() throws Exception {
        zzj.set(false, true);
        CallFrameGUIActivity s = callScreen();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(s.adView);
    }
}
