/*
 * Form result listener with two kinds. Kind 0 shows a non-null form error's b text as a short
 * toast on the PrivacyMenu's activity. Any other kind passes the error, possibly null, to the
 * target's g method.
 */
package app.ads;

import android.widget.Toast;

/** Listeners for result. */
public final class ResultCallback implements ump.FormResultListener {
  public final int kind;
  public final Object target;

  public ResultCallback(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  public final void onResult(ya.c_2 formError) {
    switch (this.kind) {
      case 0:
        var menu = (PrivacyMenu) this.target;
        if (formError != null) {
          Toast.makeText(menu.activity, formError.b, Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        com.unity3d.ads.adplayer.a_2 adPlayer = (com.unity3d.ads.adplayer.a_2) this.target;
        adPlayer.g(formError);
        break;
    }
  }
}
