package com.elvalio.itelmobiledialer.dialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen; its content comes with the settings job. */
public class SettingsActivity extends AppCompatActivity {
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("MobileDialer", Context.MODE_PRIVATE);
    }
}
