/*
 * Handles the ad inspector closing in one of two ways, chosen by the kind code given at
 * construction. Kind 0 treats the wrapped object as a PrivacyMenu and reports an error to the
 * user. Any other kind passes the wrapped object and the error to of0.a.
 */
package app.ads;

import dramerex.of0;

import android.widget.Toast;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

import logging.AppLog;

/** Listeners for ad inspector closed. */
public final class AdInspectorClosedHandler implements OnAdInspectorClosedListener {
  public final int kind;
  public final Object obj;

  public AdInspectorClosedHandler(Object obj, int kind) {
    this.kind = kind;
    this.obj = obj;
  }

  @Override
  public final void onAdInspectorClosed(final AdInspectorError error) {
    switch (this.kind) {
      case 0:
        var menu = (PrivacyMenu) this.obj;
        // A null error is neither logged nor shown; a non-null one is logged and shown as a long
        // toast on the menu's activity.
        if (error != null) {
          AppLog.INSTANCE
              .warn("Ad Inspector failed to open: %s", new Object[]{error});
          Toast.makeText(menu.activity, error.getMessage(), Toast.LENGTH_LONG).show();
        }
        break;
      default:
        of0.a((of0) this.obj, error);
        break;
    }
  }
}
