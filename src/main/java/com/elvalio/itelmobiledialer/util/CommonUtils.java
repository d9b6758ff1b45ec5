package com.elvalio.itelmobiledialer.util;

import android.content.SharedPreferences;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

// State of the call-through dial string being built (DialerService).
public final class CommonUtils {
    public static SettingsHolder settings;
    // Pauses (",") between the dial string's parts.
    public static int dtmfRepeat;

    public static void appendAccessPrefix(StringBuilder dialString, SharedPreferences prefs) {
        throw new UnsupportedOperationException("gap: Dial pad and calls (jobs J5, J6, J7, J8 in shared/JOBS.md)");
    }
}
