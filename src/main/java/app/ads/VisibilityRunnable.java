/*
 * Sets the wrapped view group's visibility when run. Kind 0 hides it with GONE, which also frees
 * its layout space. Any other kind makes it VISIBLE.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

public final class VisibilityRunnable implements Runnable {
  public final int kind;
  public final ViewGroup view;

  public VisibilityRunnable(ViewGroup view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.view.setVisibility(View.GONE);
        break;
      default:
        this.view.setVisibility(View.VISIBLE);
        break;
    }
  }
}
