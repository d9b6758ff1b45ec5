package com.elvalio.itelmobiledialer.dialer;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/** The dial-pad tab of the root screen; its pad comes with the dial-pad job. */
public class ITelMobileDialerGUI extends AppCompatActivity {

    /** Read by RootActivity from the "first_launch" preference before the tabs are built. */
    public static boolean firstLaunch;
    public static String balance;
    public static boolean callRequested;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public SharedPreferences preferences;
    public String opCode;
    public String infoText;
    public TextView balanceView, operatorNameView, displayStatusView, rateView, durationView;
    public EditText numberInput;
    public View callButton;
    public PopupWindow clipboardPopup, menuPopupCopy, tooltipPopup;
    public boolean wifiSettingsOpened;
    public View bannerHost;
    public AdView bannerAdView;
    public ViewGroup bannerContainer;
    public InterstitialAd interstitialAd;

    public void resetText() {
        throw gap();
    }

    public void updateNumber(String number) {
        throw gap();
    }

    public void updateOperatorWebsite() {
        throw gap();
    }

    public void startCall(String number) {
        throw gap();
    }

    public void applyOpCode() {
        throw gap();
    }

    public void updateStatus(String status) {
        throw gap();
    }

    public void showWifiOrCellularWarningAndSettings() {
        throw gap();
    }

    public void resumeAfterDialog() {
        throw gap();
    }

    public void appendDialedNumber(String digit) {
        throw gap();
    }

    public void playDTMF(int digit) {
        throw gap();
    }

    public static void hideSoftKeyboard(ITelMobileDialerGUI gui) {
        throw gap();
    }

    private static UnsupportedOperationException gap() {
        return new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
