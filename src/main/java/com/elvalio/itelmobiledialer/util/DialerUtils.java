/*
 * Static helpers for the dialer: random bytes and identifiers from one shared SecureRandom, hex
 * and IPv4 conversions, network-state checks through ConnectivityManager, small private-file reads
 * and writes, phone-number normalisation with libphonenumber, and the update prompt, whose
 * decision and dialog content both come from the SettingsHolder singleton. Two static fields keep
 * state across calls: uniqueId caches the persisted device identifier once getUniqueId has loaded
 * or created it, and localIpAddress holds the address last chosen by findLocalIpAddress. The class
 * is abstract and all its members are static, so it is used without instances.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;


import app.ads2.ConcatHelper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import logging.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class DialerUtils {
    /**
     * Cache for getUniqueId; it stays null until the first call loads the value from preferences
     * or generates it.
     */
    public static String uniqueId;
    /**
     * Result of the last findLocalIpAddress call, starting at the loopback address.
     */
    public static String localIpAddress;
    /**
     * Single source behind randomBelow, randomBytes, fillRandomBytes and randomPositiveInt.
     */
    private static final SecureRandom secureRandom = new SecureRandom();

    static {
        Build.MODEL.toLowerCase().contains("gt-i9003");
        uniqueId = null;
        localIpAddress = "127.0.0.1";
    }

    /**
     * Writes i2 random bytes into bArr starting at offset i and returns the offset just past them,
     * so calls can be chained; for example, i=4 and i2=8 fills indexes 4 to 11 and returns 12.
     */
    public static int fillRandomBytes(int i, int i2, byte[] bArr) {
        for (int i3 = 0; i3 < i2; i3++) {
            bArr[i + i3] = (byte) randomBelow(256);
        }
        return i + i2;
    }

    /**
     * Expects an even-length hex string; each pair of characters becomes one byte, high nibble
     * first, so "0aff" gives {0x0a, (byte) 0xff}.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        byte[] bArr = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bArr[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return bArr;
    }

    /**
     * Returns true only when the server-supplied version is higher than the running one and an
     * auto-update URL is set; a missing or empty version or a null URL means false.
     */
    public static boolean isUpdateAvailable() {
        try {
            boolean statusFlag = SIPProvider.statusFlag;
            if (SettingsHolder.getInstance().dialerVersion == null) return false;
            if (SettingsHolder.getInstance().dialerVersion.length == 0) return false;
            if (null == SettingsHolder.getInstance().autoUpdateUrl) return false;
            String[] split = VersionInfo.versionName.split("\\.");
            String[] split2 = ((String) SettingsHolder.getInstance().dialerVersion.toString()).split("\\.");
            // Compares only the first three dot-separated parts; for example, local "2.3.1"
            // against remote "2.4.0" is equal at part 0 and 3 < 4 at part 1, so true. If all three
            // parts are equal, the result is false.
            for (int i = 0; i < 3; i++) {
                try {
                    int parseInt = Integer.parseInt(split[i]);
                    int parseInt2 = Integer.parseInt(split2[i]);
                    if (parseInt != parseInt2) {
                        return parseInt <= parseInt2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        } catch (Exception e2) {
            AppLog.logError(e2);
            return false;
        }
    }

    /**
     * Stores the package name's hashCode as an unsigned 32-bit value under "resource_checksum" and
     * returns it.
     */
    public static long saveResourceChecksum(Context context) {
        int hashCode = context.getPackageName().hashCode();
        byte[] bArr = new byte[]{(byte) ((hashCode >> 24) & 255), (byte) ((hashCode >> 16) & 255), (byte) ((hashCode >> 8) & 255), (byte) (hashCode & 255)};
        // Reassembling the four bytes big-endian in a long drops the sign, so a hashCode of -1
        // becomes 4294967295.
        long j = ((((((long) ((bArr[0] & 255) << 8)) | ((long) (bArr[1] & 255))) << 8) | ((long) (bArr[2] & 255))) << 8) | ((long) (bArr[3] & 255));
        // commit() writes synchronously, so the value is on disk before this method returns.
        context.getSharedPreferences("MobileDialer", 0).edit().putLong("resource_checksum", j).commit();
        return j;
    }

    /**
     * Checks Wi-Fi (type 1) first, then mobile (type 0), then whatever network is active; any
     * connected one gives true.
     */
    public static boolean isNetworkConnected(DialerService dialerService) {
        ConnectivityManager connectivityManager = (ConnectivityManager) dialerService.getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
        boolean z = false;
        if (!(networkInfo != null && networkInfo.isConnected())) {
            networkInfo = connectivityManager.getNetworkInfo(0);
            if (!(networkInfo != null && networkInfo.isConnected())) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    z = true;
                }
                return z;
            }
        }
        return true;
    }

    /**
     * Hashes a fresh random UUID string and returns the digest as lowercase hex, two characters
     * per byte.
     */
    public static String generateRandomHash() {
        String str = UUID.randomUUID().toString();
        MessageDigest sharedDigest = Sha1Digest.sha1Digest;
        String hash;
        // The digest object is shared, so reset, update and digest must run under one lock to keep
        // concurrent callers from mixing their input.
        synchronized (Sha1Digest.class) {
            MessageDigest messageDigest = Sha1Digest.sha1Digest;
            messageDigest.reset();
            messageDigest.update(str.getBytes());
            byte[] bArr = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            int length = bArr.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(String.format("%02x", Byte.valueOf(bArr[i])));
            }
            hash = stringBuilder.toString();
        }
        return hash;
    }

    /**
     * Formats only the first i bytes, two lowercase hex digits each; negative bytes print in two's
     * complement, so (byte) -1 gives "ff".
     */
    public static String toHex(int i, byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i2 = 0; i2 < i; i2++) {
            stringBuilder.append(String.format("%02x", new Object[]{Byte.valueOf(bArr[i2])}));
        }
        return stringBuilder.toString();
    }

    /**
     * Lazily loads the id from preferences, or creates and saves a new random hash, then keeps it
     * in uniqueId; the class lock makes concurrent first calls agree on one value.
     */
    public static String getUniqueId(Context context) {
        String str;
        synchronized (DialerUtils.class) {
            if (TextUtils.isEmpty(uniqueId)) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_UNIQUE_ID", 0);
                str = "PREF_UNIQUE_ID";
                uniqueId = sharedPreferences.getString(str, null);
                if (TextUtils.isEmpty(uniqueId)) {
                    uniqueId = generateRandomHash();
                    // apply() saves in the background, but the in-memory cache already holds the
                    // value, so later calls in this process do not depend on the write.
                    sharedPreferences.edit().putString(str, uniqueId).apply();
                }
                str = uniqueId;
            } else {
                str = uniqueId;
            }
        }
        return str;
    }

    /**
     * Does a single read into bArr and returns its count, which can be less than the file size if
     * the buffer is smaller; any exception gives -1, as does an empty file.
     */
    public static int readFile(Context context, String str, byte[] bArr) {
        try {
            FileInputStream openFileInput = context.openFileInput(str);
            int read = openFileInput.read(bArr);
            openFileInput.close();
            return read;
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Looks only at the mobile network (type 0).
     */
    public static boolean isMobileDataConnected(Context context) {
        boolean z = false;
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(0);
        if (networkInfo != null && networkInfo.isConnected()) {
            z = true;
        }
        return z;
    }

    /**
     * Looks only at the VPN network (type 17); exceptions are logged and treated as not connected.
     */
    public static boolean isVpnConnected(Context context) {
        boolean z = false;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(17);
            if (networkInfo != null && networkInfo.isConnected()) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * Joins with ";" and no trailing separator: {"a","b","c"} gives "a;b;c" and an empty array
     * gives "".
     */
    public static final String joinWithSemicolon(String[] strArr) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < strArr.length - 1) {
            stringBuilder.append(strArr[i]);
            stringBuilder.append(";");
            i++;
        }
        if (strArr.length > 0) {
            stringBuilder.append(strArr[strArr.length - 1]);
        }
        return stringBuilder.toString();
    }

    /**
     * For each number, looks up a contact name using only its digits and falls back to the raw
     * entry; entries are single-quoted and separated by ", ", so the result looks like 'Alice',
     * '5551234'.
     */
    public static final String buildQuotedNumberList(Context context, String[] strArr) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < strArr.length - 1) {
            String name = ContactLookup.getContactName(context, strArr[i].replaceAll("\\D", ""));
            if (name == null) {
                name = strArr[i];
            }
            AppLog.logger.info(ConcatHelper.concat(strArr[i], " : ", new StringBuilder(), name), new Object[0]);
            stringBuilder.append("'");
            stringBuilder.append(name);
            stringBuilder.append("', ");
            i++;
        }
        // The last entry is handled on its own so that it gets no trailing comma.
        if (strArr.length > 0) {
            String name = ContactLookup.getContactName(context, strArr[strArr.length - 1].replaceAll("\\D", ""));
            if (name == null) {
                name = strArr[strArr.length - 1];
            }
            AppLog.logger.info(ConcatHelper.concat(strArr[strArr.length - 1], " : ", new StringBuilder(), name), new Object[0]);
            ConcatHelper.concat("'", name, stringBuilder, "'");
        }
        return stringBuilder.toString();
    }

    public static byte[] randomBytes(int i) {
        byte[] bArr = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bArr[i2] = (byte) randomBelow(256);
        }
        return bArr;
    }

    /**
     * nextDouble is in [0,1), so the truncated result is 0 to i-1; randomBelow(256) gives a full
     * byte range of 0 to 255.
     */
    public static int randomBelow(int i) {
        return (int) (secureRandom.nextDouble() * ((double) i));
    }

    /**
     * Yields 0 to 2147483646, never negative.
     */
    public static int randomPositiveInt() {
        return (int) (secureRandom.nextDouble() * 2.147483647E9d);
    }

    /**
     * Writes len i2 bytes of bArr from offset i into the app's private file str, replacing any old
     * content (mode 0); all failures are silently ignored, so callers get no sign of a failed
     * write.
     */
    public static void writeFile(Context context, String str, byte[] bArr, int i, int i2) {
        try {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream openFileOutput = context.openFileOutput(str, 0);
            openFileOutput.write(bArr, i, i2);
            openFileOutput.close();
        } catch (Exception unused) {
        }
    }

    /**
     * Clears the translucent-status flag and adds the flag that lets the window draw system bar
     * backgrounds; setStatusBarColor only takes effect with that combination.
     */
    public static void applyStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(activity.getColor(R.color.color_primary_dark));
    }

    /**
     * Returns a country-code-prefixed digit string for dialling; i is the numeric country calling
     * code.
     */
    public static String normalizePhoneNumber(int i, String str) {
        // USSD-style codes and numbers containing letters are returned untouched
        if ((str.startsWith("*") && str.endsWith("#")) || Pattern.compile("[a-zA-Z]+").matcher(str).find()) {
            return str;
        }
        String str2 = str.replaceAll("\\D", "");
        if (str2.startsWith("+")) {
            str2 = str2.substring(1);
        }
        // An international "00" prefix is dropped, so "00441234" gives "441234".
        if (str2.startsWith("00")) {
            return str2.substring(2);
        }
        // A national trunk 0 is replaced by the country code when the number has at least seven
        // digits; with i=880, "01712345678" becomes "8801712345678".
        if (str2.startsWith("0") && str2.length() >= 7) {
            return i + str2.substring(1);
        }
        // Numbers of seven or more digits that already start with the country code are kept as
        // they are.
        if (str2.startsWith("" + i) && str2.length() >= 7) {
            return str2;
        }
        // Anything else is parsed from the original string using the region for i; invalid numbers
        // and parse failures return the input unchanged.
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        String regionCode = phoneNumberUtil.getRegionCodeForCountryCode(i);
        String str3;
        try {
            PhoneNumber phoneNumber = phoneNumberUtil.parse(str, regionCode);
            if (!phoneNumberUtil.isValidNumber(phoneNumber)) {
                return str;
            }
            str3 = phoneNumberUtil.format(phoneNumber, PhoneNumberFormat.INTERNATIONAL);
        } catch (Exception e) {
            AppLog.logger.error(ConcatHelper.concatToBuilder("Exception was thrown -- processing Number: ", i, str, " and CountryCode: ", " \nReason: ").append(e.toString()).toString(), new Object[0]);
            return str;
        }
        try {
            // Strips the international format down to digits, for example "+1 650-253-0000" to
            // "16502530000".
            return str3.replaceAll("\\D", "");
        } catch (Exception e) {
            AppLog.logger.error(ConcatHelper.concatToBuilder("Exception was thrown -- processing Number: ", i, str, " and CountryCode: ", " \nReason: ").append(e.toString()).toString(), new Object[0]);
            return str3;
        }
    }

    /**
     * Turns str into an international digit string; str2 is a number that supplies the country
     * code when str starts with a trunk 0.
     */
    public static String prepareNumberToCall(String str, String str2) {
        AppLog.logger.debug("Number to call:  %s", str);
        if (str.startsWith("+")) {
            AppLog.logger.debug("Number to call starts with: +");
            str = str.substring(1);
        }
        if (str.startsWith("00")) {
            AppLog.logger.debug("Number to call starts with: 00");
            return str.substring(2);
        }
        if (str.startsWith("0")) {
            String countryCode = "";
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            try {
                // Parsing with an empty region only works when the number carries a "+", hence the
                // prefix; if parsing fails, countryCode stays "" and the leading 0 is simply
                // dropped.
                countryCode = "" + phoneNumberUtil.parse(!str2.startsWith("+") ? "+".concat(str2) : str2, "").getCountryCode();
            } catch (NumberParseException e) {
                AppLog.logger.error("NumberParseException was thrown:  %s", e.toString());
            }
            AppLog.logger.debug("Number to call starts with: 0 appending country code:  %s", countryCode);
            str = countryCode + str.substring(1);
        }
        return str;
    }

    /**
     * i == 1 hides the "don't ask again" box; a mandatory update hides it too, removes the dismiss
     * button and makes the dialog uncancelable, so the only way out is the update button.
     */
    public static void showUpdateDialog(Activity activity, int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialogue_update_dialer, null);
        builder.setView(inflate);
        TextView textView = (TextView) inflate.findViewById(com.vungle.ads.R.id.title);
        TextView textView2 = (TextView) inflate.findViewById(com.karumi.dexter.R.id.message);
        Button button = (Button) inflate.findViewById(R.id.update_button);
        Button button2 = (Button) inflate.findViewById(R.id.dont_update_button);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.dont_ask_again_button);
        if (i == 1) {
            checkBox.setVisibility(8);
        } else {
            boolean statusFlag = SIPProvider.statusFlag;
            if (SettingsHolder.getInstance().mandatoryAutoUpdate) {
                checkBox.setVisibility(8);
            }
        }
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(false);
        // A transparent background lets the inflated layout supply the dialog's visible shape.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        boolean statusFlag = SIPProvider.statusFlag;
        // A server-provided reason, when present, replaces the default message text.
        if (!SettingsHolder.getInstance().mandatoryUpdateReason.isEmpty()) {
            textView2.setText(SettingsHolder.getInstance().mandatoryUpdateReason.toString());
        }
        if (SettingsHolder.getInstance().mandatoryAutoUpdate) {
            textView.setText(R.string.mandatory_update_available);
        }
        button.setOnClickListener(new UpdateClickListener(activity, create));
        if (SettingsHolder.getInstance().mandatoryAutoUpdate) {
            button2.setVisibility(8);
            checkBox.setVisibility(8);
            create.setCancelable(false);
        }
        button2.setOnClickListener(new DismissClickListener(create));
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(activity, 0));
        create.show();
    }

    public static String findLocalIpAddress() {
        localIpAddress = "127.0.0.1";
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    AppLog.logger.debug("ip1--: %s", inetAddress);
                    AppLog.logger.debug("ip2--: %s", inetAddress.getHostAddress());
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        localIpAddress = inetAddress.getHostAddress();
                        AppLog.logger.debug("ip---:: %s", inetAddress.getHostAddress());
                        return localIpAddress;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logger.error(e.toString(), new Object[0]);
        }
        return "127.0.0.1";
    }

    public static String longToIp(int i) {
        StringBuilder stringBuilder = new StringBuilder(15);
        stringBuilder.append((i >> 24) & 255);
        stringBuilder.append('.');
        stringBuilder.append((i >> 16) & 255);
        stringBuilder.append('.');
        stringBuilder.append((i >> 8) & 255);
        stringBuilder.append('.');
        stringBuilder.append(i & 255);
        return stringBuilder.toString();
    }

    public static long ipToLong(String str) {
        long j = 0;
        for (String parseInt : str.split("\\.")) {
            j = (j << 8) | ((long) (Integer.parseInt(parseInt) & 255));
        }
        return j;
    }
}
