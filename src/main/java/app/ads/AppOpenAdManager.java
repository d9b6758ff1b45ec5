package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.elvalio.itelmobiledialer.util.BaseApplication;
import com.elvalio.itelmobiledialer.util.OnShowAdCompleteListener;

import java.util.Date;

import app.dispatch4.TaggedDelegate;
import logging.AppLog;

/** Internal class for showing app open ads. */
public final class AppOpenAdManager
{
  /**
   * AppOpenAdCallback sets this to null after a dismissal or a failure, so a shown ad is not shown
   * again.
   */
  public AppOpenAd appOpenAd = null;
  public boolean isShowing = false;
  public final long loadTime = 0;
  public final BaseApplication application;
  public final TaggedDelegate consentInfo;

  public AppOpenAdManager(BaseApplication application) {
    AppLog.INSTANCE.debug("AppOpenAdManager constructor.", new Object[0]);
    this.application = application;
    this.consentInfo = TaggedDelegate.getInstance(application.getApplicationContext());
  }

  /** Shows the ad if one isn't already showing. */
  public final void showAdIfAvailable(
          final Activity currentActivity, OnShowAdCompleteListener callback) {

    // If the app open ad is already showing, do not show the ad again.
    if (isShowing) {
      AppLog.INSTANCE.debug("The app open ad is already showing.", new Object[0]);
      // The caller is notified even when nothing is shown.
      callback.onShowAdComplete();
      return;
    }

    // If the app open ad is not available yet or is older than four hours, invoke the callback.
    if ((appOpenAd == null) || (new Date().getTime() - loadTime) >= (long) (1000 * 60 * 60 * 4)) {
      AppLog.INSTANCE.debug("The app open ad is not ready yet. currentActivity: %s", new Object[]{this.application.currentActivity});
      callback.onShowAdComplete();
      ((zzj) this.consentInfo.target).a();
      return;
    }

    AppLog.INSTANCE.debug("Will show ad.", new Object[0]);
    // The event callback is attached before show() so that dismissal and failure events reset
    // isShowing.
    appOpenAd.setAdEventCallback(new AppOpenAdCallback(this, currentActivity, callback));
    // Set before show() so that a call arriving while the ad is up takes the early return.
    isShowing = true;
    appOpenAd.show(currentActivity);
  }
}
