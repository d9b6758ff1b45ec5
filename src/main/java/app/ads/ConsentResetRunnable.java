/*
 * Runs on the UI thread after an app open ad is dismissed or fails to show. It tells the caller's
 * listener that the show step is complete, then calls a() on the consent object held by the ad's
 * manager.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.elvalio.itelmobiledialer.util.OnShowAdCompleteListener;

public final class ConsentResetRunnable implements Runnable {
  public final int kind;
  public final AppOpenAdCallback adCallback;
  public final Activity activity;
  public final OnShowAdCompleteListener listener;

  /**
   * The two constructors differ only in parameter order: this order sets kind 1 and the other sets
   * kind 0.
   */
  public ConsentResetRunnable(AppOpenAdCallback appOpenAdCallback, Activity activity, OnShowAdCompleteListener listener) {
    this.kind = 1;
    this.adCallback = appOpenAdCallback;
    this.activity = activity;
    this.listener = listener;
  }

  public ConsentResetRunnable(AppOpenAdCallback appOpenAdCallback, OnShowAdCompleteListener listener, Activity activity) {
    this.kind = 0;
    this.adCallback = appOpenAdCallback;
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.listener.onShowAdComplete();
        ((zzj) this.adCallback.manager.consentInfo.target).a();
        break;
      default:
        this.listener.onShowAdComplete();
        ((zzj) this.adCallback.manager.consentInfo.target).a();
        break;
    }
  }
}
