package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

// Message text as shown in notifications and conversation lists.
public final class TextFormatter {
    public static Spannable toSpannable(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
