/*
 * Checks and requests READ_PHONE_NUMBERS for a StartUpActivtiy: m is true only when it equals
 * PERMISSION_GRANTED for the stored activity, and p then reports onGranted at once.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalio.itelmobiledialer.dialer.StartUpActivtiy;

import kotlin.reflect.x_2;

public final class PhoneNumbersPermissionHandler extends x_2 {

    public final StartUpActivtiy activity;

    public PhoneNumbersPermissionHandler(StartUpActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public boolean m() {
        return androidx.core.content.c_2.a(activity, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "PHONE";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.READ_PHONE_NUMBERS};

        // Otherwise the request runs through p's activity argument under tag PHONE; that argument
        // must be an AppCompatActivity or the cast throws.
        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
