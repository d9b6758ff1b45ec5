// Stand-in for Dexter (com.karumi:dexter): reports the permissions as the context already holds them; asks nobody.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.ArrayList;
import java.util.List;

public final class Dexter {
    private final Context context;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports granted and denied permissions on the main looper; none counts as permanently denied. */
    public void check() {
        List<PermissionRequest> denied = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(new PermissionRequest(p));
        }
        MultiplePermissionsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onPermissionsChecked(new MultiplePermissionsReport(denied)));
    }
}
