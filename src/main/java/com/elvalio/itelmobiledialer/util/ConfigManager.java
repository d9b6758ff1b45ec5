package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

// The operator's look (icon, background, splash) that the server can switch on
// (StunInfo.enableCustomization) and ship as images.
public final class ConfigManager {
    private static ConfigManager instance;
    public final Context context;
    public final SharedPreferences prefs;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("MobileDialer", 0);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public Drawable getIcon() {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    // Without downloaded customization the layout's own background stays.
    public void loadBackgroundImage(Activity activity, ImageView view) {
        if (prefs.getBoolean("enable_customization", false)) {
            throw new UnsupportedOperationException("Not known: where the operator's downloaded background image is kept and how it is shown");
        }
    }

    // Fetches the server's images when customization is on and they changed.
    public void applyCustomization(Activity activity, boolean enabled) {
        if (enabled) {
            throw new UnsupportedOperationException("Not known: how the operator's images are fetched from imageDownloadURL, checked against imageChecksum and applied");
        }
    }
}
