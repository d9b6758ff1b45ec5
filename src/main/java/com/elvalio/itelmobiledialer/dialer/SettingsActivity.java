package com.elvalio.itelmobiledialer.dialer;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen; its content comes with the settings job. */
public class SettingsActivity extends AppCompatActivity {
}
