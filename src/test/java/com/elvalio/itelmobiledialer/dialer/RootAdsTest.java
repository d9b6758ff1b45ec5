package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.calllog.CallLogActivity;
import com.elvalio.itelmobiledialer.calllog.CallLogFragment;
import com.elvalio.itelmobiledialer.phonebook.PhoneBookActivity;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import app.ads.MobileAdsInitializer;
import app.dispatch4.TaggedDelegate;
import start.AppTestRunner;
import start.Poll;

/**
 * The root screen's splash as the service's operator name reaches it: consent is asked, the form
 * shows when required, ads start only when consent allows them, and the dial pad gets its banner.
 */
@RunWith(AppTestRunner.class)
public class RootAdsTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 100, 20, Duration.ofSeconds(1));
    }

    @Before
    public void freshProcess() {
        RootActivity.splashEnabled = true;
        RootActivity.adsInitializing.set(false);
        RootActivity.adsInitialized.set(false);
        MobileAdsInitializer.initDone.set(false);
        MobileAds.requests.clear();
        MobileAds.config = null;
        SettingsHolder.getInstance().enableAdMobAd = true;
    }

    private ActivityController<RootActivity> rootScreen;

    @After
    public void closeRoot() {
        rootScreen.destroy();
        zzj.set(false, false);
        SettingsHolder.getInstance().enableAdMobAd = false;
    }

    private RootActivity startSplash() {
        rootScreen = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity root = rootScreen.get();
        LocalBroadcastManager.getInstance(root).sendBroadcast(new Intent("splash_intent").putExtra("operator_name", "Op"));
        ShadowLooper.idleMainLooper();
        return root;
    }

    @Test
    public void consentFormThenAdsAndDialPadBanner() throws Exception {
        zzj.set(true, false);
        RootActivity root = startSplash();
        zzj consent = (zzj) TaggedDelegate.getInstance(root).target;
        waitFor(consent::c);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(MobileAdsInitializer.initDone::get);
        assertTrue(MobileAds.config != null);

        // The splash timer ends: the app-open ad is asked for, then the tabs are built.
        waitFor(() -> root.tabHost != null);

        // The tab host starts the dial pad inside the root screen.
        ActivityController<ITelMobileDialerGUI> dialPad = Robolectric.buildActivity(ITelMobileDialerGUI.class);
        shadowOf(dialPad.get()).setParent(root);
        ITelMobileDialerGUI gui = dialPad.setup().get();
        String unit = root.getString(R.string.admob_ad_unit_dialpad_banner);
        waitFor(() -> MobileAds.requests.contains(unit));
        waitFor(() -> gui.bannerContainer.getChildCount() == 1 && gui.bannerAdView.getChildCount() == 1);

        // The call log's banner and the contacts list's native ads.
        CallLogActivity callLog = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        CallLogFragment fragment = (CallLogFragment) callLog.getSupportFragmentManager().findFragmentByTag("calllog");
        waitFor(() -> fragment.adView != null && fragment.adView.getChildCount() == 1);
        // The list leaves the banner its height at the bottom of the tab.
        waitFor(() -> fragment.adView.getHeight() > 0 && fragment.adView.getBottom() == fragment.rootView.getHeight());
        Robolectric.buildActivity(PhoneBookActivity.class).setup();
        waitFor(() -> MobileAds.requests.contains(root.getString(R.string.admob_ad_unit_native)));
    }

    @Test
    public void consentRefusedMakesNoAdRequest() throws Exception {
        zzj.set(false, true);
        RootActivity root = startSplash();
        waitFor(((zzj) TaggedDelegate.getInstance(root).target)::c);
        waitFor(() -> root.tabHost != null);
        ActivityController<ITelMobileDialerGUI> dialPad = Robolectric.buildActivity(ITelMobileDialerGUI.class);
        shadowOf(dialPad.get()).setParent(root);
        dialPad.setup();
        // Nor do the settings and About screens ask for their banners.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Robolectric.buildActivity(AboutActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(MobileAdsInitializer.initDone.get());
        assertTrue(MobileAds.requests.isEmpty());
    }

    @Test
    public void privacyOptionsOpenWhenRequired() throws Exception {
        zzj.set(true, false);
        RootActivity root = startSplash();
        waitFor(((zzj) TaggedDelegate.getInstance(root).target)::c);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_privacy).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem privacy = popup.getMenu().findItem(R.id.privacy_settings);
        assertTrue(privacy.isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(privacy);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());

        // The ad inspector item, hidden in the menu, opens the inspector once ads are initialised.
        MobileAds.requestConfiguration = null;
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.ad_inspector));
        waitFor(() -> MobileAds.requestConfiguration != null);
    }
}
