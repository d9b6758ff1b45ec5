package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.AppLog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public Drawable getIcon() {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    // The operator's image as downloaded, the file the splash reads.
    public File imageFile() {
        return new File(new File(context.getFilesDir(), "Silver"), "Silver_SPLASH.png");
    }

    // Shows the operator's downloaded image when customization is on; otherwise the layout's own
    // background stays.
    public void loadBackgroundImage(Activity activity, ImageView view) {
        File file = imageFile();
        if (prefs.getBoolean("enable_customization", false) && file.isFile()) {
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    // With customization on, fetches the server's image in the background when its checksum (the
    // image's version) differs from the one stored with the last download.
    public void applyCustomization(Activity activity, boolean enabled) {
        if (!enabled) {
            return;
        }
        prefs.edit().putBoolean("enable_customization", true).apply();
        SettingsHolder settings = SettingsHolder.getInstance();
        String url = settings.imageDownloadURL;
        long checksum = settings.imageChecksum;
        if (url == null || url.isEmpty() || checksum == prefs.getLong("image_checksum", 0)) {
            return;
        }
        ImageLoader.execute(() -> {
            File file = imageFile();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    AppLog.logger.warn("image download from %s: HTTP %d", url, response.code());
                    return;
                }
                file.getParentFile().mkdirs();
                File part = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                if (part.renameTo(file)) {
                    prefs.edit().putLong("image_checksum", checksum).apply();
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
        });
    }
}
