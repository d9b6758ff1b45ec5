package app.dialer.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import start.AppTestRunner;
import start.Poll;

/**
 * Back on the dial pad opens the exit dialog, which asks the ads stand-in for a native ad; the ad
 * shows below the question, is refreshed, and goes when the question is answered; each time the
 * question is asked, an ad comes with it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialPadNativeAdTest {
    private ActivityController<ITelMobileDialerGUI> dialPad;

    @After
    public void close() {
        dialPad.destroy();
        SettingsHolder.getInstance().enableAdMobAd = false;
    }

    /** The screen frame the window manager gives a dialog: its size placed on the screen by its gravity. */
    private static Rect frame(Dialog dialog, View screen) {
        View decor = dialog.getWindow().getDecorView();
        Rect frame = new Rect();
        Gravity.apply(dialog.getWindow().getAttributes().gravity, decor.getWidth(), decor.getHeight(),
                new Rect(0, 0, screen.getWidth(), screen.getHeight()), frame);
        return frame;
    }

    @Test
    public void exitDialogShowsNativeAdBelowItsQuestion() throws Exception {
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

        // The question and its buttons stay in sight above the ad, undimmed, and keep the focus.
        AlertDialog exit = (AlertDialog) gui.exitDialog;
        assertTrue(exit.isShowing() && exit.findViewById(android.R.id.message).isShown());
        View no = exit.getButton(DialogInterface.BUTTON_NEGATIVE);
        int[] at = new int[2];
        no.getLocationInWindow(at);
        View screen = gui.getWindow().getDecorView();
        assertTrue(frame(exit, screen).top + at[1] + no.getHeight() <= frame(shown, screen).top);
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, shown.getWindow().getAttributes().flags
                & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND));

        // A minute on, a fresh ad takes the place of the shown one; "No" closes the ad with the question.
        NativeAd first = gui.currentNativeAd;
        Poll.until(() -> gui.currentNativeAd != null && gui.currentNativeAd != first, 100, 20, Duration.ofSeconds(1));
        assertFalse(shown.isShowing());
        shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing() && exit.isShowing());
        no.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing() || shown.isShowing());
        assertNull(gui.currentNativeAd);

        // Asked again, the question brings a fresh ad with it.
        gui.getOnBackPressedDispatcher().onBackPressed();
        Poll.until(() -> gui.currentNativeAd != null, 100, 20, Duration.ofSeconds(1));
        assertTrue(exit.isShowing() && ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
    }
}
