package app.ads;

import app.dispatch.DispatchRunnable2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;
import com.elvalio.itelmobiledialer.dialer.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.AppLog;

/**
 * Centralized MobileAds initialization.
 *
 * <p>Initialization runs on a background thread, and an {@link AtomicBoolean} ensures only one
 * initialization is in-flight at a time. Listeners registered meanwhile are queued and posted to
 * the main thread once initialization completes.
 */
public abstract class MobileAdsInitializer {

  /**
   * Every listener notification goes through this main-looper handler, so listeners run on the
   * main thread.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final AtomicBoolean initStarted = new AtomicBoolean(false);
  public static final AtomicBoolean initDone = new AtomicBoolean(false);
  /**
   * Written by AdapterInitListener before initDone is set, and read only after initDone is
   * checked.
   */
  public static InitializationStatus initStatus = null;
  public static final ArrayList<OnAdapterInitializationCompleteListener> pendingListeners =
      new ArrayList<>();

  /**
   * Kicks off MobileAds initialization (idempotent) and invokes {@code listener} on the main
   * thread once initialization completes.
   *
   * <p>If initialization has already completed, the cached status is posted to the listener on
   * the main thread.
   */
  public static void initialize(
      Context context,
      OnAdapterInitializationCompleteListener listener) {
    if (initDone.get()) {
      AppLog.INSTANCE
          .debug("MobileAds already initialized, returning cached status", new Object[0]);
      if (initStatus != null) {
        // Even when initialization is already done, the listener runs later on the main thread,
        // not inline.
        mainHandler.post(new DispatchRunnable2(4, listener, initStatus));
      }
      return;
    }

    // Queued before the started check, so both the starting caller and any concurrent callers are
    // delivered from the shared queue.
    synchronized (pendingListeners) {
      pendingListeners.add(listener);
    }

    // getAndSet lets exactly one caller start the work; the others only queue their listeners.
    if (initStarted.getAndSet(true)) {
      AppLog.INSTANCE
          .debug("MobileAds initialization already in progress, listener queued", new Object[0]);
      return;
    }

    AppLog.INSTANCE
        .debug("MobileAds starting initialization", new Object[0]);
    InitializationConfig initConfiguration =
        new InitializationConfig.Builder(context.getString(R.string.admob_app_id))
            .build();

    // DispatchRunnable2 kind 3 runs with the context and config on a new thread named
    // MobileAds-init, off the caller's thread.
    new Thread(
            new DispatchRunnable2(
                3, context, initConfiguration),
            "MobileAds-init")
        .start();
  }
}
