package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppTestRunner;
import start.Host;
import start.Online;
import start.Poll;
import switchboard.SwitchReplacement;

/**
 * Against the switch replacement: the launcher leads to the tabs and Exit ends the app, the
 * operator code is asked for, the balance and registration show, the dial pad prices and calls a number and shows
 * the balance charged, the login saved on the settings screen registers; the operator's image and a restricted
 * country from its settings.
 */
@RunWith(AppTestRunner.class)
public class StartWithSwitchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SwitchReplacement sw = new SwitchReplacement();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private ServiceController<DialerService> dialer;
    private ActivityController<RootActivity> root;

    @Before
    public void setUp() throws Exception {
        sw.addOperator("12", "Test Operator");
        sw.addAccount("1001", "secret", "7.25", "EUR");
        Online.startSwitch(sw, "1001", "secret");
    }

    @After
    public void tearDown() throws Exception {
        root.destroy();
        Online.stop(dialer, sw);
        // The next test's process starts with no settings.
        new SettingsHolder(null);
    }

    // Runs the main looper, its clock going 250 ms per round, until the condition holds.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Poll.until(condition, 200, 50, Duration.ofMillis(250));
    }

    // The host's part: creates the services the screens asked for, once each, starts and binds them.
    @SuppressWarnings("unchecked")
    private void startServices() throws Exception {
        Host.startServices(services);
        dialer = (ServiceController<DialerService>) services.get(DialerService.class.getName());
    }

    // The launcher's permission steps (all granted) lead to the root screen; the host starts its services.
    private ActivityController<RootActivity> startApp() throws Exception {
        RootActivity.splashEnabled = true;
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        StartUpActivtiy launcher = Robolectric.buildActivity(StartUpActivtiy.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        root = Robolectric.buildActivity(RootActivity.class, next).setup();
        startServices();
        return root;
    }

    @Test
    public void launcherProvisionsAndTheSplashGivesWayToTheTabs() throws Exception {
        RootActivity root = startApp().get();
        assertNotNull(root.findViewById(R.id.splash_bg_image_view));
        waitFor(() -> root.tabHost != null);
        assertNull(root.findViewById(R.id.splash_bg_image_view));
        assertEquals(5, root.getTabWidget().getTabCount());
        assertEquals(dialer.get(), root.appInitializer.service);
        assertTrue(app.getFileStreamPath(SettingsHolder.fileName(dialer.get())).exists());
        // Back on the dial pad asks whether to exit; Yes ends the app, not just the dial pad.
        root.onBackPressed();
        android.app.AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(root::isFinishing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void balanceAndRegistrationFromTheSwitchShowOnTheRootScreenAndTheDialPad() throws Exception {
        startApp();
        // The switch answered while the splash was up; the tabs show it.
        String balance = app.getString(R.string.balance_colon) + "7.25 EUR";
        waitFor(() -> root.get().tabHost != null && root.get().infoText.getText().toString().equals(balance));
        ITelMobileDialerGUI pad = (ITelMobileDialerGUI) root.get().getLocalActivityManager().getActivity("tid3");
        waitFor(() -> pad.displayStatusView.getText().toString().equals(app.getString(R.string.registered)));
        assertEquals(balance, pad.balanceView.getText().toString());
        assertEquals("Test Operator", pad.operatorNameView.getText().toString());
        // The status icon is drawn green (the active drawable), not the red inactive one.
        ImageView icon = root.get().registrationStatusIcon;
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        assertEquals(0xFF43A047, drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void withoutAnOperatorCodeTheDialogAsksForOneAndRestartsTheProvider() throws Exception {
        app.getSharedPreferences("MobileDialer", 0).edit().remove("op_code").commit();
        List<Intent> bus = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                bus.add(intent);
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        startApp();
        waitFor(() -> root.get().operatorCodeDialog != null && root.get().operatorCodeDialog.isShowing());
        androidx.appcompat.app.i dialog = (androidx.appcompat.app.i) root.get().operatorCodeDialog;
        Button ok = dialog.g.i;
        ok.performClick();
        assertEquals("Please enter operator code first.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.opcode)).setText("12");
        ok.performClick();
        assertEquals("12", app.getSharedPreferences("MobileDialer", 0).getString("op_code", ""));
        waitFor(() -> bus.stream().anyMatch(i -> i.hasExtra("restart_sip_provider")));
        waitFor(() -> root.get().tabHost != null);
    }

    @Test
    public void dialPadShowsRateAndTalkTimeAndCallsTheNumberTyped() throws Exception {
        sw.rates.put("880", new java.math.BigDecimal("0.05"));
        startApp();
        waitFor(() -> root.get().tabHost != null && SIPProvider.registered);
        ITelMobileDialerGUI pad = (ITelMobileDialerGUI) root.get().getLocalActivityManager().getActivity("tid3");
        pad.callButton.performClick();
        pad.number.setText("8801712345678");
        waitFor(() -> pad.rateView.getText().toString().startsWith("0.05") && pad.durationView.getText().length() > 0);
        pad.callButton.performClick();
        waitFor(() -> sw.calls.values().stream().anyMatch(c -> c.callee.equals("8801712345678")));
        assertEquals(1, sw.calls.size());
        // The callee hangs up an answered call: the balance shown is the one the switch charged.
        SwitchReplacement.Call call = sw.calls.values().iterator().next();
        waitFor(() -> call.state.equals("answered") && dialer.get().sipProvider.callAnswered);
        sw.hangUp(call);
        waitFor(() -> pad.balanceView.getText().toString().equals(app.getString(R.string.balance_colon) + "7.20 EUR"));
    }

    @Test
    public void theLoginSavedOnTheSettingsScreenAskedForAtStartIsTheOneThatRegisters() throws Exception {
        sw.operators.get("12").put("AUTO_PROVISION", "0");
        app.getSharedPreferences("MobileDialer", 0).edit().remove("username").remove("password").commit();
        startApp();
        waitFor(() -> root.get().tabHost != null);
        Intent asked = shadowOf((android.app.Activity) root.get()).getNextStartedActivityForResult().intent;
        assertEquals("root_check_for_settings", asked.getStringExtra("started_from"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, asked).setup().get();
        ((EditText) settings.findViewById(R.id.settings_username)).setText("1001");
        ((EditText) settings.findViewById(R.id.settings_password)).setText("secret");
        settings.onBackPressed();
        shadowOf((android.app.Activity) root.get()).receiveResult(asked, shadowOf(settings).getResultCode(), null);
        waitFor(() -> SIPProvider.registered && sw.accounts.get("1001").contact != null);
    }

    @Test
    public void withoutANetworkTheRootScreenOffersTheNetworkSettings() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startApp();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.network_dialog_content), shadowOf(alert).getMessage().toString());
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf((android.app.Activity) root.get()).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf((android.app.Activity) root.get()).getNextStartedActivity().getAction());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOperatorsImageIsFetchedForTheNextSplashAndTheSignupAndTransferScreens() throws Exception {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF1565C0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/splash.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            Map<String, String> operator = sw.operators.get("12");
            operator.put("enableCustomization", "1");
            operator.put("imageDownloadURL", "http://127.0.0.1:" + images.getAddress().getPort() + "/splash.png");
            operator.put("imageChecksum", "7");
            startApp();
            waitFor(() -> app.getSharedPreferences("MobileDialer", 0).getLong("image_checksum", 0) == 7);
            root.destroy();
            // The next start's splash shows the operator's image, as do the sign-up and transfer screens.
            ImageView splash = startApp().get().findViewById(R.id.splash_bg_image_view);
            assertEquals(0xFF1565C0, ((BitmapDrawable) splash.getDrawable()).getBitmap().getPixel(4, 4));
            ImageView signup = Robolectric.buildActivity(SignupActivityWithSMS.class).setup().get().findViewById(R.id.background_image_view);
            assertEquals(0xFF1565C0, ((BitmapDrawable) signup.getDrawable()).getBitmap().getPixel(4, 4));
            MoneyTransferActivity transfer = Robolectric.buildActivity(MoneyTransferActivity.class).setup().get();
            waitFor(() -> transfer.reportFragment.getView() != null);
            ImageView history = transfer.reportFragment.getView().findViewById(R.id.background_image_view);
            assertEquals(0xFF1565C0, ((BitmapDrawable) history.getDrawable()).getBitmap().getPixel(4, 4));
        } finally {
            images.stop(0);
        }
    }

    @Test
    public void aRestrictedCountryIsToldInItsAlertAndTheStatusLine() throws Exception {
        sw.operators.get("12").put("restrictedCountryErrorMsg", "Not served in your country");
        startApp();
        waitFor(() -> root.get().tabHost != null);
        Intent intent;
        while (!DialogActivity.class.getName().equals((intent = shadowOf(app).getNextStartedActivity()).getComponent().getClassName())) {
        }
        Robolectric.buildActivity(DialogActivity.class, intent).setup();
        assertEquals("Not served in your country", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ITelMobileDialerGUI pad = (ITelMobileDialerGUI) root.get().getLocalActivityManager().getActivity("tid3");
        waitFor(() -> pad.displayStatusView.getText().toString().equals(app.getString(R.string.restricted)));
    }
}
