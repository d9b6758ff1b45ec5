package com.elvalio.itelmobiledialer.dialer;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** Host screen of the prayer-times tab; its content comes with the prayer-tab job. */
public class PrayerTimesFlutterActivity extends AppCompatActivity {

    public static Intent intent(Context context, Integer appBarColor) {
        return new Intent(context, PrayerTimesFlutterActivity.class).putExtra("app_bar_color", appBarColor);
    }
}
