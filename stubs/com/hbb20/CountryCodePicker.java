// Stand-in for CountryCodePicker (com.hbb20:ccp, R8-renamed members): shows the selected country's dial code, from libphonenumber.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    /** Flags the app sets; this stand-in keeps them only. */
    public boolean E, u;
    private Country selected;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        p(Locale.getDefault().getCountry());
    }

    /** Selects the country with this ISO name code; an unknown code keeps the current one. */
    public void p(String nameCode) {
        if (nameCode == null) return;
        String iso = nameCode.toUpperCase(Locale.ROOT);
        int dial = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso);
        if (dial == 0) return;
        selected = new Country(iso, String.valueOf(dial));
        setText("+" + selected.b);
    }

    /** The selected country. */
    public Country c() {
        return selected;
    }

    public static final class Country {
        /** ISO name code, dial code without "+". */
        public final String a, b;

        Country(String nameCode, String dialCode) {
            a = nameCode;
            b = dialCode;
        }
    }
}
