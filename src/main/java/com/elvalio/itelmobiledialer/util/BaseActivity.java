package com.elvalio.itelmobiledialer.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

// Base of the app's screens: they run in the language chosen in Settings.
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ImageLoader.wrapContext(newBase));
    }
}
