package com.elvalio.itelmobiledialer.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

// The country tables: every region libphonenumber knows, sorted by ISO code. Parallel arrays
// isoCodes/dialCodes/flagIcons index the same countries; dial codes have no "+". No flag
// drawables ship with the app, so flagIcons hold 0.
public final class CountryData {
    public static final HashMap<String, Country> countriesByIso = new HashMap<>();
    public static final HashMap<String, Country> countriesByName = new HashMap<>();
    public static final String[] isoCodes;
    public static final String[] dialCodes;
    public static final int[] flagIcons;

    static {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        TreeSet<String> regions = new TreeSet<>(util.getSupportedRegions());
        isoCodes = regions.toArray(new String[0]);
        dialCodes = new String[isoCodes.length];
        flagIcons = new int[isoCodes.length];
        for (int i = 0; i < isoCodes.length; i++) {
            Country c = new Country();
            c.isoCode = isoCodes[i];
            c.dialCode = dialCodes[i] = String.valueOf(util.getCountryCodeForRegion(isoCodes[i]));
            c.name = new Locale("", isoCodes[i]).getDisplayCountry(Locale.ENGLISH);
            countriesByIso.put(c.isoCode, c);
            countriesByName.put(c.name, c);
        }
    }
}
