package com.elvalio.itelmobiledialer.util;

import android.content.SharedPreferences;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

// State of the call-through dial string being built (DialerService).
public final class CommonUtils {
    public static SettingsHolder settings;
    // Pauses (",") between the dial string's parts.
    public static int dtmfRepeat;

    // The IVR language, the settings' default, ended by "#" or the pauses; none if it is empty.
    public static void appendAccessPrefix(StringBuilder dialString, SharedPreferences prefs) {
        String language = settings.defaultLanguage.toString();
        if (language.length() != 0) {
            dialString.append(language);
            if (settings.DID_HAS_HASH_AFTER_LANGUAGE) {
                dialString.append('#');
            } else {
                for (int i = 0; i < dtmfRepeat; i++) {
                    dialString.append(',');
                }
            }
        }
    }
}
