package com.elvalio.itelmobiledialer.dialer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;

/** Host screen of the prayer-times tab: the Flutter module, under the tab's app bar colour. */
public class PrayerTimesFlutterActivity extends FlutterActivity {

    public static Intent intent(Context context, Integer appBarColor) {
        return new Intent(context, PrayerTimesFlutterActivity.class).putExtra("app_bar_color", appBarColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("app_bar_color")) {
            getWindow().setStatusBarColor(getIntent().getIntExtra("app_bar_color", 0));
        }
    }
}
