package com.elvalio.numberverification.constants;

import app.ads2.ConcatHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shared constants for number verification. channels is a final reference, but the list it points
 * to can still be changed.
 */
public class InfoSupplier {
    public static final ArrayList<String> channels = new ArrayList(Arrays.asList("SMS", "TELEGRAM", "WHATSAPP"));
    public static final String apiKeyHeader = "REVE-API-KEY";
    public static final int iconResId = 2131231377;
    public static final int timeoutSeconds = 30;

    public static String wrapValue(String s) {
        return ConcatHelper.concat("null,", s, ",null");
    }
}
