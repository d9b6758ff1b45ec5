package com.elvalio.itelmobiledialer.dialer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import app.ads.AdInitCompleteListener;
import app.ads.MobileAdsInitializer;
import app.ads.PrivacyMenu;
import app.dialer.ui2.LanguageChangeListener;
import app.dispatch4.TaggedDelegate;
import xyz.lanreria.audioplayers.player.i;

/**
 * Credentials, operator code, language, VoIP or call-through per network and native-dialer
 * integration. Back stores them; a change restarts the SIP provider, unless the root screen
 * opened the screen (started_from "root_..."): it starts the registration on the result.
 */
public class SettingsActivity extends BaseActivity {
    private static final String[] TEXT_KEYS = {"username", "password", "PIN", "pass", "op_code"};
    private static final int[] TEXT_IDS = {R.id.settings_username, R.id.settings_password, R.id.settings_pin, R.id.settings_pin_password, R.id.settings_op_code};
    private static final String[] CHOICE_KEYS = {"wifion", "gon", "integratewithdialer"};
    private static final int[] CHOICE_IDS = {R.id.settings_wifi, R.id.settings_mobile, R.id.settings_integrate};
    private static final int[] CHOICE_DEFAULTS = {R.id.wifi_on_voip, R.id.g_on_voip, R.id.integrate_native_no};

    public SharedPreferences preferences;
    public LinearLayout adContainer;
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getOnBackPressedDispatcher().a(new i(this, 11), this);
        preferences = getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
        for (int k = 0; k < TEXT_KEYS.length; k++) {
            ((EditText) findViewById(TEXT_IDS[k])).setText(preferences.getString(TEXT_KEYS[k], ""));
        }
        for (int k = 0; k < CHOICE_KEYS.length; k++) {
            ((RadioGroup) findViewById(CHOICE_IDS[k])).check(preferences.getInt(CHOICE_KEYS[k], CHOICE_DEFAULTS[k]));
        }
        SettingsHolder settings = SettingsHolder.getInstance();
        if (!settings.CALLTHROUGH) {
            findViewById(R.id.settings_call_through).setVisibility(View.GONE);
        } else if (settings.DID_AUTHENTICATION_TYPE != 2) {
            findViewById(R.id.settings_pin_password).setVisibility(View.GONE);
        }
        Spinner language = findViewById(R.id.settings_language);
        int saved = preferences.getInt("language_iso_position", 0);
        language.setSelection(saved);
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != saved) {
                    new AlertDialog.Builder(SettingsActivity.this).setMessage(R.string.settings_language_restart)
                            .setPositiveButton(R.string.ok, new LanguageChangeListener(SettingsActivity.this, position))
                            .setNegativeButton(R.string.cancel, (d, w) -> language.setSelection(saved)).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.settings_privacy).setOnClickListener(
                v -> new PrivacyMenu(this, TaggedDelegate.getInstance(getApplicationContext())).show(v));
        if (settings.enableAdMobAd && com.bumptech.glide.f_2.W(this).a()) {
            MobileAdsInitializer.initialize(this, new AdInitCompleteListener(this, 6));
        }
    }

    /** Back press (player.i kind 11): stores the fields and closes the screen. */
    public void updateSettingsAndResetScreen() {
        SharedPreferences.Editor editor = preferences.edit();
        boolean changed = false;
        for (int k = 0; k < TEXT_KEYS.length; k++) {
            String value = ((EditText) findViewById(TEXT_IDS[k])).getText().toString().trim();
            changed |= !value.equals(preferences.getString(TEXT_KEYS[k], ""));
            editor.putString(TEXT_KEYS[k], value);
        }
        for (int k = 0; k < CHOICE_KEYS.length; k++) {
            editor.putInt(CHOICE_KEYS[k], ((RadioGroup) findViewById(CHOICE_IDS[k])).getCheckedRadioButtonId());
        }
        editor.commit();
        if (changed && !String.valueOf(getIntent().getStringExtra("started_from")).startsWith("root_")) {
            Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            intent.putExtra("restart_sip_provider", "");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        setResult(RESULT_OK);
        finish();
    }
}
