/*
 * Checks and requests contacts access: m is true only when READ_CONTACTS and WRITE_CONTACTS both
 * equal PERMISSION_GRANTED for the stored ContextWrapper, so the check needs no activity, and p
 * reports onGranted at once in that case.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import kotlin.reflect.x_2;

public final class ContactsPermissionHandler extends x_2 {
    public final ContextWrapper contextWrapper;

    public ContactsPermissionHandler(ContextWrapper contextWrapper) {
        this.contextWrapper = contextWrapper;
    }

    public static ContactsPermissionHandler wrap(ContextWrapper contextWrapper) {
        return new WeakReference<>(
                new ContactsPermissionHandler(contextWrapper))
                .get();
    }

    @Override
    public boolean m() {
        return androidx.core.content.c_2.a(contextWrapper, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
               androidx.core.content.c_2.a(contextWrapper, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void p(Activity activity, PermissionCallback callback) {
        String tag = "CONTACTS";
        if (m()) {
            callback.onGranted();
            return;
        }

        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

        // Only this request step needs an activity: both permissions go to
        // PermissionUtils.requestPermissions through p's argument, which must be an
        // AppCompatActivity or the cast throws.
        PermissionUtils.requestPermissions((AppCompatActivity) activity, tag, callback, permissions);
    }
}
