/*
 * Completion callback for Mobile Ads initialization. It records the status and flags in
 * MobileAdsInitializer's shared static state, then drains the queued listeners by posting each
 * one, with the status, to the main-thread handler.
 */
package app.ads;

import app.dispatch.DispatchRunnable2;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import logging.AppLog;

public final class AdapterInitListener implements OnAdapterInitializationCompleteListener {

  public AdapterInitListener() {
  }

  @Override
  public final void onAdapterInitializationComplete(final InitializationStatus initStatus) {
    MobileAdsInitializer.initStatus = initStatus;
    MobileAdsInitializer.initDone.set(true);
    // Setting initDone before clearing initStarted means a later initialize call takes the
    // cached-status path instead of starting again.
    MobileAdsInitializer.initStarted.set(false);
    AppLog.INSTANCE.debug("MobileAds initialization complete: %s", new Object[]{initStatus.getAdapterStatusMap()});

    synchronized (MobileAdsInitializer.pendingListeners) {
      for (final OnAdapterInitializationCompleteListener listener : MobileAdsInitializer.pendingListeners) {
        try {
          MobileAdsInitializer.mainHandler.post(new DispatchRunnable2(4, listener, initStatus));
        } catch (final Exception e) {
          AppLog.INSTANCE.error(e, "Error notifying MobileAds initialization listener", new Object[0]);
        }
      }
      MobileAdsInitializer.pendingListeners.clear();
    }
  }
}
