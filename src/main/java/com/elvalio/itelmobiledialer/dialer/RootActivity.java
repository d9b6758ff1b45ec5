/*
 * Hosts the dialer's main tabbed screen. onCreate starts and binds the dialer services, registers
 * a local splash receiver, and then either shows a splash image chosen from preferences or builds
 * the tabs at once through setupTabs. setupTabs fills the TabHost with five tabs, selects the dial
 * pad, checks whether credentials are missing and refreshes the unread badge. Requests to the SIP
 * side go out as local broadcasts on the dialer GUI intent action, with extras for restart,
 * registration start, status, call or chat. Static flags and the GPS tracker are shared with other
 * classes, and onDestroy undoes the binding, service start and location updates begun in onCreate.
 */
package com.elvalio.itelmobiledialer.dialer;

import app.dispatch.DispatchReceiver;
import app.dispatch4.TaggedDelegate;
import app.ads2.ClickDispatcher;
import app.dialer.ui2.RootActivityRunnable;
import app.dialer.ui2.RootCancelListener;
import app.dialer.ui2.RootDialogAlertListener;
import app.dialer.ui2.RootDialogClickListener;
import app.dialer.ui2.RootDialogShowListener;
import app.dialer.ui2.RootTabChangeListener;
import app.dialer.ui2.RootTouchListener;
import app.service.ServiceBinding;
import common.TabClickListener;
import consent.ConsentManager;
import dao.InboxDaoImpl;
import dao.MessageDaoImpl;
import database.MessageEntry;
import phonebook.PhonebookDatabase;
import gdpr.GdprConsent;
import intents.IntentFactory;
import logging.AppLog;
import repository.Repositories;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.p0_2;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.q_2;
import androidx.core.view.WindowCompat;
import androidx.core.view.x0_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.environment.thread.c_2;
import com.elvalio.itelmobiledialer.calllog.CallLogActivity;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.phonebook.PhoneBookActivity;
import com.elvalio.itelmobiledialer.protocol.domain.GPSTracker;
import com.elvalio.itelmobiledialer.service.CommonDataLoaderService;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseApplication;
import com.elvalio.itelmobiledialer.util.CallState;
import com.elvalio.itelmobiledialer.util.ConfigManager;
import com.elvalio.itelmobiledialer.util.ImageLoader;
import com.elvalio.itelmobiledialer.util.DialerUtils;
import com.elvalio.itelmobiledialer.util.StackTraceLogger;
import com.elvalio.itelmobiledialer.util.TopupAmountInfo;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.io.path.g_2;
import kotlin.text.l_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the TabActivity base so each tab can host a whole activity through the local activity
 * manager; handleBack relies on this to reach the activity shown in the dial pad tab.
 */
public class RootActivity extends TabActivity {
    public SharedPreferences prefs;
    public ImageView registrationStatusIcon;
    public TextView infoText;
    public Intent serviceIntent;
    public TabHost tabHost;
    /**
     * Index 2 is the dial pad tab, given the order in which setupTabs adds the tabs.
     */
    public int defaultTab = 2;
    public int currentTab;
    /**
     * Set to true by exitApp just before finishing; being static, it outlives this activity
     * instance.
     */
    public static boolean serviceStopped;
    /**
     * Assigned only when a tab named "im" is added, which setupTabs does for the fifth tab. It
     * stays null while the splash is up, so code that uses it checks for null first.
     */
    public TextView notificationBadge;
    public String gameUrl = "https://PROPERTY_ID.play.gamezop.com/";
    /**
     * Replaced on every onCreate; onDestroy removes this tracker's location updates.
     */
    public static GPSTracker gpsTracker;
    public static Geocoder geocoder;
    public static boolean splashEnabled = true;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for an
     * activity is the main thread, so scheduleRestart's delayed runnable runs there.
     */
    public final Handler mainHandler = new Handler();
    public long timestamp;
    /**
     * Null until onCreate creates it and binds; scheduleRestart and onDestroy unbind it.
     */
    public ServiceBinding appInitializer = null;
    public final ClickDispatcher actionRunnable = new ClickDispatcher(this, 1);
    public String pendingAction;
    public ClickDispatcher retryRunnable;
    /**
     * Registered for "splash_intent" in onCreate and unregistered in onDestroy.
     */
    public final DispatchReceiver splashReceiver = new DispatchReceiver(this, 10);
    public TaggedDelegate splashHelper;
    /**
     * Kept on the activity so showOperatorCodeDialog can tell whether its dialog is already
     * visible.
     */
    public AlertDialog operatorCodeDialog;
    /**
     * onResume sends the restart broadcast once when this is true and then clears it.
     */
    public boolean needsRestart = false;
    // Set once initAds() has got past the consent setup; guards against starting the ads thread twice.
    public static final AtomicBoolean adsInitializing = new AtomicBoolean(false);
    public final AtomicBoolean adsLoading = new AtomicBoolean(false);
    // Set right before the ads initialization thread is started.
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Builds an alert holding an operator-code text field and stores it in the activity's
     * operatorCodeDialog before showing it. The positive button is added with a null listener. The
     * show listener receives the EditText, so it is the only listener here that holds a reference
     * to the field.
     */
    public static void showOperatorCodeDialog(final RootActivity activity) {
        // Don't show the dialog again while it is already open.
        if (activity.operatorCodeDialog != null && activity.operatorCodeDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a.e = "Operator Code";
        builder.a.g = activity.getText(R.string.opcode_message);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.edittext_operatorcode, null);
        final EditText opCode = dialogView.findViewById(R.id.opcode);
        builder.a.q = dialogView;
        builder.a.c = 2131231378;
        builder.b(R.string.ok, null);
        builder.a.m = new RootCancelListener(activity, 0);
        activity.operatorCodeDialog = builder.a();
        activity.operatorCodeDialog.setOnShowListener(new RootDialogShowListener(activity, opCode));
        activity.operatorCodeDialog.show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so resources and configuration come
        // from whatever ImageLoader.wrapContext returns.
        super.attachBaseContext(ImageLoader.wrapContext(newBase));
    }

    /**
     * Inflates a tab indicator with the given icon and adds a tab whose content is the activity
     * started by the intent. tabName is separate from the spec's tag. Only the name "im" causes
     * the indicator's badge view to be kept.
     */
    public final void addTabWithIcon(TabHost.TabSpec spec, String tabName, Drawable icon, Intent intent) {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.tab_indicator, getTabWidget(), false);
        final ImageView imageView = view.findViewById(R.id.icon);
        imageView.setImageDrawable(icon);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (tabName.equals("im")) this.notificationBadge = view.findViewById(R.id.notification);
        spec.setIndicator(view);
        spec.setContent(intent);
        this.tabHost.addTab(spec);
    }

    /**
     * Decides whether the settings screen must be opened. With auto provisioning off, an empty
     * username or password forces it. Otherwise, when call-through is on, DID type 1 needs a
     * non-empty PIN and type 2 needs both PIN and pass; other types never force it. Example: auto
     * provisioning on, call-through on, type 2, PIN "123" and pass empty gives showDidDialog true.
     */
    public final void checkSettingsRequired() {
        String username = this.prefs.getString("username", "");
        String password = this.prefs.getString("password", "");
        String did = this.prefs.getString("PIN", "");
        String didPassword = this.prefs.getString("pass", "");
        boolean showDidDialog = false;
        boolean autoProvision = SettingsHolder.getInstance().AUTO_PROVISION;
        if (!((!autoProvision) && (username.isEmpty() || password.isEmpty()))) {
            if ((SettingsHolder.getInstance().CALLTHROUGH) &&
                    ((SettingsHolder.getInstance().DID_AUTHENTICATION_TYPE == 1 && did.isEmpty()) ||
                            (SettingsHolder.getInstance().DID_AUTHENTICATION_TYPE == 2 && (did.isEmpty() || didPassword.isEmpty())))) {
                showDidDialog = true;
            } else {
                showDidDialog = false;
            }
        } else {
            showDidDialog = true;
        }
        // The settings screen is skipped while a restricted-country message is set, even when
        // credentials are missing. Request code 100010 is matched in onActivityResult.
        if (showDidDialog && SettingsHolder.getInstance().restrictedCountryErrorMsg.isEmpty()) {
            Intent intent = new Intent(RootActivity.this, SettingsActivity.class);
            intent.putExtra("started_from", "root_check_for_settings");
            startActivityForResult(intent, 100010);
        }
    }

    /**
     * Unbinds and stops the dialer service, then posts a runnable on the main handler to run one
     * second later. It needs onCreate to have run first, because appInitializer and serviceIntent
     * are only set there.
     */
    public final void scheduleRestart() {
        StackTraceLogger.logStackTrace();
        this.appInitializer.unbind();
        stopService(this.serviceIntent);
        RootActivityRunnable r = new RootActivityRunnable(this, 0);
        this.mainHandler.postDelayed(r, 1000);
    }

    /**
     * From any tab other than the dial pad, back switches to the dial pad and is consumed. On the
     * dial pad, if the hosted activity is the dialer GUI, that activity shows its dialog 7
     * instead. Returns false when tabHost is still null, as during the splash, or when the hosted
     * activity is of another type, leaving the exit to the caller.
     */
    public final boolean handleBack() {
        if (this.tabHost != null) {
            if (this.tabHost.getCurrentTab() != 2) {
                this.tabHost.setCurrentTab(2);
                return true;
            } else {
                Activity activity = this.getLocalActivityManager().getCurrentActivity();

                if (activity instanceof ITelMobileDialerGUI) {
                    ((ITelMobileDialerGUI) activity).showDialog(7);
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Does nothing when ads are disabled in settings. The log level and consent calls come before
     * the once-only guards, so they repeat on every call that gets past the settings check; only
     * the first call to reach the guards starts the initialization thread.
     */
    public final void initAds() {
        //check if show ads is enabled
        if (!SettingsHolder.getInstance().enableAdMobAd) {
            AppLog.logger.warn("MobileAds SIPProvider.getStunInfo().enableAdMobAd: %s", new Object[]{SettingsHolder.getInstance().enableAdMobAd});
            return;
        }
        /** Inmobi ad initializing */
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        //setting GDPR consent
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", true);
            consentObject.put("gdpr", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GdprConsent.update(consentObject);

        //---------initializing Ad sdk ------------------//
        boolean initializingCurrent = adsInitializing.getAndSet(true);
        if (initializingCurrent) return;
        boolean currentInitValue = adsInitialized.getAndSet(true);
        if (!currentInitValue) {
            // Runs the initialization on a new thread, so it stays off the calling thread.
            Runnable initRunnable = new RootActivityRunnable(this, 1);
            new Thread(initRunnable).start();
        }
    }

    @Override
    public final void finish() {
        StackTraceLogger.logStackTrace();
        super.finish();
    }

    /**
     * Brings the call screen forward only when the call state is neither INITIATING nor READY and
     * that screen reports itself as running; otherwise it starts nothing. onCreate and onNewIntent
     * both end with this call.
     */
    public final void openActiveCallScreen() {
        if (SIPProvider.callState != CallState.INITIATING
                && SIPProvider.callState != CallState.READY && CallFrameGUIActivity.isRunning) {
            Intent intent = new Intent(this, CallFrameGUIActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            this.startActivity(intent);
        }
    }

    /**
     * LocalBroadcastManager delivers the intent only to receivers inside this process.
     * synchronized serializes callers on this instance.
     */
    public final synchronized void sendRestartSipBroadcast() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("restart_sip_provider", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * infoText is null until setupTabs has run, so a balance set during the splash is dropped;
     * onResume sets it again from SIPProvider.
     */
    public final void setBalance(String balance) {
        AppLog.logger.debug("called setBalance: " + balance + " Registartion status: " + SIPProvider.registered, new Object[0]);
        if (this.infoText != null) {
            this.infoText.setText(balance);
        }
    }

    /**
     * Replaces the current content with the tab layout. Tabs are added in a fixed order, giving
     * indices 0 recents, 1 contacts, 2 dial pad, 3 prayer placeholder and 4 more page. handleBack,
     * selectDefaultTab, onNewIntent and the listeners below all depend on these indices. Any
     * exception is logged and swallowed, which can leave the screen only partly built.
     */
    public final void setupTabs() {
        AppLog.logger.debug("RootActivity.setupTabs()", new Object[0]);
        try {
            this.setContentView(R.layout.activity_root);
            final View rootView = this.findViewById(android.R.id.content);
            x0_2.c(rootView, new g_2(29));
            this.registrationStatusIcon = findViewById(R.id.registration_status);
            // INVISIBLE rather than GONE keeps the icon's space in the layout when VoIP is off.
            if (!SettingsHolder.getInstance().VOIP) {
                registrationStatusIcon.setVisibility(View.INVISIBLE);
            }
            this.infoText = findViewById(R.id.info);
            this.tabHost = findViewById(android.R.id.tabhost);
            this.tabHost.setup();
            TabHost.TabSpec tab1_recentcall = this.tabHost.newTabSpec("tide1");
            TabHost.TabSpec tab2_contact = this.tabHost.newTabSpec("tid2");
            TabHost.TabSpec tab3_dial_pad = this.tabHost.newTabSpec("tid3");
            TabHost.TabSpec tab4_prayer = this.tabHost.newTabSpec("tid4");
            TabHost.TabSpec tab5_message = this.tabHost.newTabSpec("tid5");

            // setting up the tab1 call logs
            Intent intentCallLogGUI = new Intent(this, CallLogActivity.class);
            this.addTabWithIcon(tab1_recentcall, "",
                    this.getResources().getDrawable(R.drawable.tab_selector_recents),
                    intentCallLogGUI);

            // setting up the tab2 phone book
            Intent intentPhoneBookGUI = new Intent(this, PhoneBookActivity.class);
            this.addTabWithIcon(tab2_contact, "",
                    this.getResources().getDrawable(R.drawable.tab_selector_contacts),
                    intentPhoneBookGUI);
            // setting up the tab3 dial-pad
            Intent intentDialPadGUI = new Intent(this, ITelMobileDialerGUI.class);
            this.addTabWithIcon(tab3_dial_pad, "",
                    this.getResources().getDrawable(R.drawable.tab_selector_dialpad),
                    intentDialPadGUI);
            // setting up the tab4 prayer, its content is a placeholder view in the layout
            Drawable prayerIcon = this.getResources().getDrawable(R.drawable.tab_selector_kabba);
            View prayerIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
            ImageView prayerIconView = prayerIndicator.findViewById(R.id.icon);
            prayerIconView.setImageDrawable(prayerIcon);
            prayerIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab4_prayer.setIndicator(prayerIndicator);
            tab4_prayer.setContent(R.id.prayer_tab_placeholder);
            this.tabHost.addTab(tab4_prayer);
            // setting up the tab5 more page
            Intent intentmessageGUI = new Intent(this, MorePageActivity.class);
            // Named "im" so that addTabWithIcon keeps this tab's badge view, which
            // refreshMessageBadge later fills.
            this.addTabWithIcon(tab5_message, "im",
                    this.getResources().getDrawable(R.drawable.tab_selector_game),
                    intentmessageGUI);

            this.tabHost.setOnTabChangedListener(new RootTabChangeListener(this));
            // Touch listeners go on indices 0, 1, 3 and 4, and the dial pad at index 2 gets none;
            // index 4 also gets a click listener.
            this.tabHost.getTabWidget().getChildTabViewAt(0).setOnTouchListener(new RootTouchListener(this, 0));
            this.tabHost.getTabWidget().getChildTabViewAt(1).setOnTouchListener(new RootTouchListener(this, 1));
            this.tabHost.getTabWidget().getChildTabViewAt(3).setOnTouchListener(new RootTouchListener(this, 2));
            this.tabHost.getTabWidget().getChildTabViewAt(4).setOnTouchListener(new com.google.android.material.search.h_2(2));
            ConsentManager.observe(this, new l_2(this, 5));
            this.tabHost.getTabWidget().getChildTabViewAt(4).setOnClickListener(new TabClickListener(this, 16));

            // Order matters: the tabs must exist before the dial pad can be selected, and the
            // fifth tab's badge view must exist before refreshMessageBadge runs.
            this.selectDefaultTab();
            this.checkSettingsRequired();
            this.refreshMessageBadge();

            // The update dialog appears only when an update is flagged and automatic checks are
            // on; the preference defaults to on when it has never been saved.
            if (DialerUtils.isUpdateAvailable() &&
                    prefs.getBoolean("check_update_automatically", true)) {
                DialerUtils.showUpdateDialog(this, 0);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Adds two counts, one run against the inbox repository's Room database and one against the
     * message repository's, each through DBUtil.performBlocking on the calling thread. Any failure
     * sets the total to 0. Example: 2 plus 3 shows "5" on the badge, while a total of 0 hides it
     * with GONE. Nothing happens to the badge when it has not been created yet.
     */
    public final void refreshMessageBadge() {
        int inboxValue = 0;
        Context context = PhonebookDatabase.getInstance((RootActivity.this)).context;
        try {
            inboxValue = ((Integer) DBUtil.performBlocking(
                    (RoomDatabase) ((InboxDaoImpl) Repositories.inboxRepository(context).dao).database,
                    true, false, new p0_2(12))).intValue()
                    + ((Integer) DBUtil.performBlocking(
                    (RoomDatabase) ((MessageDaoImpl) Repositories.messageRepository(context).dao).database,
                    true, false, new p0_2(11))).intValue();
        } catch (Exception e) {
            inboxValue = 0;
        }
        if (this.notificationBadge != null && inboxValue != 0) {
            this.notificationBadge.setVisibility(View.VISIBLE);
            this.notificationBadge.setText(inboxValue + "");

        } else if (this.notificationBadge != null) {
            this.notificationBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the static flag before finishing, so it is already true when onDestroy runs.
     */
    public final void exitApp() {
        serviceStopped = true;
        finish();
    }

    /**
     * Logs that no operator code was given, then closes the activity.
     */
    public final void autoLoginCanceled() {
        AppLog.logger.info("Operator code not given", new Object[0]);
        finish();
    }

    public final void retrySipRegistrationSequence() {
        sendRestartSipBroadcast();
    }

    public final void selectDefaultTab() {
        // Throws if tabHost is still null, so tabs must already be set up.
        this.tabHost.setCurrentTab(2);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100010
                && !TextUtils.isEmpty(this.prefs.getString("username", ""))
                && !TextUtils.isEmpty(this.prefs.getString("password", ""))) {
            try {
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                intent.putExtra("start_registration", "");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // On API 33 and later, onCreate also registers a back callback with the same handleBack
        // check; that callback calls finish instead of super.
        if (!handleBack()) {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        q_2.k();
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, () -> {
                        if (!handleBack()) {
                            finish();
                        }
                    }
            );
        }
        AppLog.logger.info("Root Activity started", new Object[0]);
        this.prefs = getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
        // firstLaunch is true when the key has never been saved.
        ITelMobileDialerGUI.firstLaunch = this.prefs.getBoolean("first_launch", true);
        this.appInitializer = new ServiceBinding(this);
        try {
            this.serviceIntent = new Intent(this, DialerService.class);
            startService(this.serviceIntent);

            Intent commonDataIntent = new Intent(this, CommonDataLoaderService.class);
            startService(commonDataIntent);

            this.appInitializer.bind();
            ConfigManager.getInstance(this).applyCustomization(this, SettingsHolder.getInstance().enableCustomization);
        } catch (Exception e) {
            AppLog.logger.warn(IntentFactory.describe(e, new StringBuilder("onCreate: ")), new Object[0]);
        }

        gpsTracker = new GPSTracker(this);
        geocoder = new Geocoder(this, Locale.getDefault());

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("splash_intent");
        bManager.registerReceiver(this.splashReceiver, intentFilter);

        //checking & updating saved op_code
        if (this.prefs.getString("op_code", "").length() == 0) {
            this.prefs.edit().putString("op_code", this.getString(R.string.opcode)).apply();
        }

        //saving the autostart / integrate-with-dialer values
        int btnAutoStart = this.prefs.getInt("autostart", R.id.auto_start_no);
        int btnIntegrateWith = this.prefs.getInt("integratewithdialer", R.id.integrate_native_no);
        this.prefs.edit()
                .putInt("autostart", btnAutoStart)
                .putInt("integratewithdialer", btnIntegrateWith)
                .apply();

        this.retryRunnable = new ClickDispatcher(this, 0);

        // The splash shows only when the static flag is on and no restricted-country message is
        // set; otherwise the tabs are built right away.
        if (splashEnabled && SettingsHolder.getInstance().restrictedCountryErrorMsg.isEmpty()) {

            AppLog.logger.debug("Splash Flag == True", new Object[0]);

            setContentView(R.layout.splash);
            final View rootView = this.findViewById(android.R.id.content);
            x0_2.c(rootView, new g_2(29));
            // Initializing the Splash Helper class
            splashHelper = TaggedDelegate.getInstance(getApplicationContext());
            ImageView splashImageView = findViewById(R.id.splash_bg_image_view);

            String operatorCode = prefs.getString("op_code", "");
            String splashName = SettingsHolder.getInstance().imageDownloadURL;
            String splashPrefix = getString(R.string.under_score);
            String splashSuffix = getString(R.string.splash_file_name);

            boolean enableCustomization = this.prefs.getBoolean("enable_customization", false);
            long imageChecksum = this.prefs.getLong("image_checksum", 0);

            AppLog.logger.info("enableCustomization: " + enableCustomization + " ImageChecksum: " + imageChecksum);

            long festivalSplashDuration = ((SharedPreferences) ConfigManager.getInstance(this).prefs)
                    .getLong("festival_splash_duration", 0);

            AppLog.logger.info("enableCustomization: " + enableCustomization + " ImageChecksum: " + imageChecksum + " festivalSplashDuration: " + festivalSplashDuration);

            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.d;
            // Image sources are tried in order: the customized PNG when customization is on, else
            // the festival file when its duration is non-zero, else the bundled splash_bg.
            if (enableCustomization) {
                File file = new File(new File(((BaseApplication) com.facebook.ads.a_2.G().b).getFilesDir(), "Silver"), "Silver_SPLASH.png");
                Uri path = Uri.fromFile(file);
                AppLog.logger.debug("Loading splash from File: " + path + " Checksum: " + SettingsHolder.getInstance().imageChecksum);

                RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                        .as(Drawable.class);
                RequestBuilder<Drawable> data = requestBuilder.F(path);
                RequestBuilder<Drawable> embeddedDrawable =
                        path != null && "android.resource".equals(path.getScheme()) ? requestBuilder.x(data) : data;
                embeddedDrawable.e(R.drawable.splash_bg)
                        .o(new a6.d_2(String.valueOf(file.lastModified())))
                        .d(diskCacheStrategy)
                        .H()
                        .n(t5.g_2.b, Boolean.TRUE)
                        .B(splashImageView);
            } else if (festivalSplashDuration != 0) {
                Context appContext = ImageLoader.appContext;
                // Falls back to an empty file name when ImageLoader.appContext is null.
                String festivalFileName = appContext != null ? appContext.getString(R.string.festival_splash_file_name) : "";
                File file = new File(new File(((BaseApplication) com.facebook.ads.a_2.G().b).getFilesDir(), "Silver"), festivalFileName);
                Uri path = Uri.fromFile(file);

                AppLog.logger.debug("Loading special splash from File: " + path + " Checksum: " + SettingsHolder.getInstance().imageChecksum);

                RequestBuilder<t5.b_2> apply = Glide.with(this)
                        .as(t5.b_2.class)
                        .a(RequestManager.l);
                RequestBuilder<t5.b_2> data = apply.F(path);
                RequestBuilder<t5.b_2> embeddedDrawableGif =
                        path != null && "android.resource".equals(path.getScheme()) ? apply.x(data) : data;
                embeddedDrawableGif.e(R.drawable.background_def)
                        .o(new a6.d_2(String.valueOf(file.lastModified())))
                        .d(DiskCacheStrategy.c)
                        .H()
                        .B(splashImageView);
            } else {
                AppLog.logger.debug("Loading default splash Checksum: " + SettingsHolder.getInstance().imageChecksum);

                RequestManager requestManager = Glide.with(this);
                Integer resourceId = R.drawable.splash_bg;
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                requestBuilder.x(requestBuilder.F(resourceId))
                        .H()
                        .d(diskCacheStrategy)
                        .o(new a6.d_2(String.valueOf(SettingsHolder.getInstance().imageChecksum)))
                        .j(R.drawable.splash_bg)
                        .B(splashImageView);
            }
        } else {
            AppLog.logger.debug("Splash Flag == False", new Object[0]);
            this.setupTabs();
        }

        // Asks for the registration status over the same local broadcast action used for restart
        // and call requests.
        Intent statusIntent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "GET_REGISTRATION_STATUS", "");
        LocalBroadcastManager.getInstance(this).sendBroadcast(statusIntent);

        //Updating new message alert with data
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                AppLog.logger.debug("IntentExtra: " + key + " -> " + intent.getExtras().get(key), new Object[0]);
            }
        }

        String messageTitle = intent.getStringExtra("title");
        String messageBody = intent.getStringExtra("body");
        String messageLink = intent.getStringExtra("link");

        // A message is stored and shown only when both title and body are non-empty. A non-empty
        // link sets hasLink to 1 and is passed to the dialog; for example, title "Offer" with body
        // text and no link gives hasLink 0 and no link extra.
        if (!TextUtils.isEmpty(messageBody) && !TextUtils.isEmpty(messageTitle)) {
            AppLog.logger.info("Going to create message entry!!", new Object[0]);
            //Persisting message entry
            MessageEntry newMessage = new MessageEntry();
            newMessage.body = messageBody;
            newMessage.title = messageTitle;
            newMessage.time = System.currentTimeMillis();
            // 0 marks the new entry as unread.
            newMessage.readStatus = 0;
            if (!TextUtils.isEmpty(messageLink)) newMessage.hasLink = 1;
            else newMessage.hasLink = 0;
            PhonebookDatabase phonebookDatabase = PhonebookDatabase.getInstance(this);
            c_2 insertTask = new c_2(23, phonebookDatabase, newMessage);
            // the insert must not run on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PhonebookDatabase.executor.execute(insertTask);
            } else {
                insertTask.run();
            }
            AppLog.logger.info("message entry created");

            AppLog.logger.info("Going to create alert dialog");
            Intent dialogIntent = new Intent(this, DialogActivity.class);
            // NEW_TASK permits starting the dialog as its own task, and REORDER_TO_FRONT brings an
            // existing instance forward instead of stacking another one.
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogActivity.DialogType.MESSAGE_FROM_FCM);
            dialogIntent.putExtra("KEY_DIALOG_MESSAGE", messageBody);
            dialogIntent.putExtra("KEY_DIALOG_TITLE", messageTitle);

            if (!TextUtils.isEmpty(messageLink))
                dialogIntent.putExtra("KEY_DIALOG_LINK", messageLink);
            startActivity(dialogIntent);
            AppLog.logger.info("alert dialog created");
        }

        this.openActiveCallScreen();
    }

    @Override
    public final Dialog onCreateDialog(int dialogID) {
        AlertDialog.Builder builder;
        switch (dialogID) {
            case 12:
                builder = new AlertDialog.Builder(this);
                builder.a.d = ConfigManager.getInstance(this).getIcon();
                builder.a.g = RootActivity.this.getText(R.string.network_dialog_content);
                builder.a.e = RootActivity.this.getText(R.string.network_dialog_title);
                builder.b(R.string.network_dialog_connect, new RootDialogAlertListener(this, 2));
                builder.a.j = RootActivity.this.getText(R.string.network_dialog_work_offlie);
                builder.a.k = new RootDialogAlertListener(this, 1);
                builder.a.m = new com.hbb20.i(this, 4);
                return builder.a();
            case 100011:
                builder = new AlertDialog.Builder(this);
                builder.a.e = this.getText(R.string.empty_credential_title);
                builder.a.d = ConfigManager.getInstance(this).getIcon();
                builder.a.g = this.getText(R.string.empty_credential_alert);
                builder.b(R.string.yes_button, new RootDialogAlertListener(this, 0));
                builder.a.j = this.getText(R.string.no_button);
                builder.a.k = new RootDialogClickListener(this, 1);
                builder.a.m = new RootCancelListener(this, 1);
                return builder.a();
            case 100012:
                builder = new AlertDialog.Builder(RootActivity.this);
                builder.a.e = RootActivity.this.getText(R.string.opcode_changed_title);
                builder.a.d = ConfigManager.getInstance(this).getIcon();
                builder.a.g = RootActivity.this.getText(R.string.opcode_changed_alert);
                builder.b(R.string.ok_button, new RootDialogClickListener(this, 0));
                builder.a.l = false;
                return builder.a();

            default:
                return null;
        }
    }

    @Override
    public final void onDestroy() {
        try {
            StackTraceLogger.logStackTrace();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.splashReceiver);
            this.appInitializer.unbind();
            stopService(this.serviceIntent);
            // The tracker is static, so the one removed here is whichever onCreate created last.
            GPSTracker tracker = RootActivity.gpsTracker;
            LocationManager locationManager = tracker.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(tracker);
            }
        } catch (Exception e) {
            AppLog.logger.error(IntentFactory.describe(e, new StringBuilder("onDestroy: ")), new Object[0]);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (action != null && action.equals("android.intent.action.VIEW")) {

            String scheme = intent.getDataString();
            AppLog.logger.debug(scheme, new Object[0]);

            Uri uri = intent.getData();
            TopupAmountInfo user = null;
            if (uri != null) {
                try {
                    TopupAmountInfo contact = new TopupAmountInfo(0);
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    // An empty cursor leaves every field null, so the mimeType check below does
                    // nothing. Any exception while reading leaves user null and skips the actions.
                    if (cursor != null && cursor.moveToFirst()) {
                        contact.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mimetype"));
                        contact.number = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
                        contact.summary = cursor.getString(cursor.getColumnIndexOrThrow("data2"));
                        contact.details = cursor.getString(cursor.getColumnIndexOrThrow("data3"));
                        contact.name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    }
                    cursor.close();
                    user = contact;
                } catch (Exception e) {
                    // lookup failed, no contact data is used
                }
            }
            if (user != null) {
                String topup = "name: " + user.name + "number: " + user.number
                        + "mimetype: " + user.mimeType
                        + "summery: " + user.summary + "details: "
                        + user.details;
                AppLog.logger.debug(topup, new Object[0]);
                if (user.mimeType != null) {
                    // The comparison ignores case and must match the full mimetype string,
                    // including this app's package prefix.
                    if (user.mimeType.equalsIgnoreCase("vnd.android.cursor.item/com.elvalio.itelmobiledialer.mimetype_call")) {
                        Intent callIntent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", user.number);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(callIntent);
                    } else if (user.mimeType.equalsIgnoreCase("vnd.android.cursor.item/com.elvalio.itelmobiledialer.mimetype_im")) {
                        Intent chatIntent = IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startims", user.number);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(chatIntent);
                    }
                }
            }
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("hi")) {
                // Index 3 is the prayer placeholder tab and index 0 is the call log tab, in
                // setupTabs' order.
                this.tabHost.setCurrentTab(3);
            } else if (extras.containsKey("missed")) {
                this.tabHost.setCurrentTab(0);
            }
        }
        this.openActiveCallScreen();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A restart requested while the activity was away is sent here, once.
        if (this.needsRestart) {
            sendRestartSipBroadcast();
            this.needsRestart = false;
        }

        // The status icon shows the registration state as it is when the activity resumes; the
        // icon is null until setupTabs has run.
        int statusDrawableId = SIPProvider.registered ? R.drawable.active : R.drawable.inactive;
        if (this.registrationStatusIcon != null) this.registrationStatusIcon.setBackgroundResource(statusDrawableId);

        // The balance is written only when a non-empty value is known. With balance "12.50" and
        // currency "USD", the text is the balance_colon string followed by "12.50 USD".
        if (SIPProvider.balance != null && SIPProvider.balance.length() > 0) {
            this.setBalance(this.getString(R.string.balance_colon) + SIPProvider.balance + " " + SIPProvider.currency);
        }

    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
}
