/*
 * Binds a WebView geolocation permission callback and its origin to a dialog button, so that a
 * click forwards both, plus the dialog and the clicked button index, to a static ij handler picked
 * by kind.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ij;

/**
 * Dialog button listener that answers a geolocation permission request, chosen by {@code kind}.
 */
public final class GeolocationDialogClickListener implements DialogInterface.OnClickListener {
    public final String permissionOrigin;
    public final GeolocationPermissions.Callback callback;
    public final int kind;

    public GeolocationDialogClickListener(GeolocationPermissions.Callback callback, String permissionOrigin, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.permissionOrigin = permissionOrigin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 routes to ij.a and any other kind to ij.b; both get identical arguments.
        switch (kind) {
            case 0:
                ij.a(callback, permissionOrigin, dialog, which);
                break;
            default:
                ij.b(callback, permissionOrigin, dialog, which);
                break;
        }
    }
}
