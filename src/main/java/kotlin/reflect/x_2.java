package kotlin.reflect;

import android.app.Activity;

import app.permission.PermissionCallback;

// Base of the app's permission handlers (app.permission.*PermissionHandler).
public abstract class x_2 {
    // Whether the permissions are granted.
    public abstract boolean m();

    // Asks for the permissions unless granted; the outcome goes to callback.
    public abstract void p(Activity activity, PermissionCallback callback);
}
