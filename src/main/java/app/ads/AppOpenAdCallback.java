/*
 * Receives full-screen events for one app open ad shown by AppOpenAdManager. Click, impression and
 * shown events are only logged. Dismissal and show failure both reset the manager's state, then
 * queue a ConsentResetRunnable on the UI thread to notify the caller's listener.
 */
package app.ads;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.elvalio.itelmobiledialer.util.OnShowAdCompleteListener;

import logging.AppLog;

/** Listeners for full screen content. */
public final class AppOpenAdCallback implements AppOpenAdEventCallback {

  public final AppOpenAdManager manager;
  public final Activity activity;
  public final OnShowAdCompleteListener callback;

  public AppOpenAdCallback(
      AppOpenAdManager manager, Activity activity, OnShowAdCompleteListener callback) {
    this.manager = manager;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void onAdClicked() {
    AppLog.INSTANCE.debug("onAdClicked.", new Object[0]);
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    // Nulling the ad makes showAdIfAvailable treat it as unavailable next time, so a used ad is
    // never shown twice, and clearing isShowing lets that call proceed.
    manager.appOpenAd = null;
    manager.isShowing = false;
    AppLog.INSTANCE.debug("onAdDismissedFullScreenContent.", new Object[0]);
    activity.runOnUiThread(new ConsentResetRunnable(this, callback, activity));
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(final FullScreenContentError error) {
    manager.appOpenAd = null;
    manager.isShowing = false;
    AppLog.INSTANCE.debug("onAdFailedToShowFullScreenContent: %s", new Object[]{error});
    // The swapped argument order selects the other ConsentResetRunnable constructor, which gives
    // kind 1 rather than the kind 0 used on dismissal.
    activity.runOnUiThread(new ConsentResetRunnable(this, activity, callback));
  }

  @Override
  public final void onAdImpression() {
    AppLog.INSTANCE.debug("onAdImpression.", new Object[0]);
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    AppLog.INSTANCE.debug("onAdShowedFullScreenContent.", new Object[0]);
  }
}
