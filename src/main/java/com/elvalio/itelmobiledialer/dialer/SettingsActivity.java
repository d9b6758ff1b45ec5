package com.elvalio.itelmobiledialer.dialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

/** The settings screen; its content comes with the settings job. */
public class SettingsActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public LinearLayout adContainer;
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
    }

    /** Back press (player.i kind 11): the settings are stored as they change, so the screen closes. */
    public void updateSettingsAndResetScreen() {
        finish();
    }
}
