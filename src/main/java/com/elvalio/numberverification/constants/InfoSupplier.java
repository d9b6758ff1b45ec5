/*
 * Holds values shared by the number-verification code: the channel names, the API key header name,
 * and access to the "MobileDialer" preferences file. onNumberVerified writes the verified number
 * to that file, and serverUrl reads the server base address from the same file, falling back to a
 * string resource. Every preference access goes through ImageLoader.appContext, so that context
 * must be set before any method here runs.
 */
package com.elvalio.numberverification.constants;

import android.content.SharedPreferences;

import app.ads2.ConcatHelper;

import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.util.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

public class InfoSupplier {
    /**
     * Final fixes only the reference; the list itself is a mutable ArrayList shared by all
     * callers.
     */
    public static final ArrayList<String> channels = new ArrayList(Arrays.asList("SMS", "TELEGRAM", "WHATSAPP"));
    public static final String apiKeyHeader = "REVE-API-KEY";
    public static final int iconResId = 2131231377;
    public static final int timeoutSeconds = 30;

    /**
     * Places s between the literal prefix "null," and the suffix ",null", leaving
     * ConcatHelper.concat to join the three parts.
     */
    public static String wrapValue(String s) {
        return ConcatHelper.concat("null,", s, ",null");
    }

    public static void onNumberVerified(String number) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new number.
        prefs().edit().putString("verified_number_o", number).apply();
    }

    // The verification server: preference "verification_server", else R.string.verification_server.
    public static String serverUrl() {
        // The fallback resource string is looked up on every call, even when the preference is
        // set.
        return prefs().getString("verification_server", ImageLoader.appContext.getString(R.string.verification_server));
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return ImageLoader.appContext.getSharedPreferences("MobileDialer", 0);
    }
}
