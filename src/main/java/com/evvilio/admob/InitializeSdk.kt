/*
 * Starts the Google Mobile Ads SDK and relays the result to an adapter completion listener. A
 * synchronous exception from MobileAds.initialize is caught and turned into a failure. The SDK's
 * completion callback marks the manager as initialized. In both cases the manager's initializing
 * flag is cleared, and the listener is called on the UI thread.
 */
package com.evvilio.admob

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.evvilio.adapter.listener.EvviLioAdapter
import com.evvilio.tapmindsads.EvvilioSdkUtils

internal object InitializeSdk {

    suspend fun initialize(
        activity: Activity,
        config: InitializationConfig,
        manager: AdMobManagerNextGen,
        listener: EvviLioAdapter.OnCompletionListener
    ) {
        // Only exceptions thrown during the initialize call are caught here; the success path runs
        // later from the SDK callback.
        runCatching {
            MobileAds.initialize(activity, config) { status ->
                onSdkInitialized(manager, listener, status)
            }
        }.onFailure { e ->
            manager.initializing = false
            EvvilioSdkUtils.runOnUiThread { notifyFailure(listener, e) }
        }
    }

    private fun onSdkInitialized(
        manager: AdMobManagerNextGen,
        listener: EvviLioAdapter.OnCompletionListener,
        status: InitializationStatus
    ) {
        // The initialized flag is set before initializing is cleared, so there is no point at
        // which neither flag is true.
        manager.initialized.set(true)
        manager.initializing = false
        EvvilioSdkUtils.runOnUiThread { notifySuccess(listener) }
    }

    private fun notifySuccess(listener: EvviLioAdapter.OnCompletionListener) {
        listener.onCompletion(
            EvviLioAdapter.InitializationStatus.INITIALIZED_SUCCESS,
            "AdMob SDK initialized (Next-Gen)"
        )
    }

    private fun notifyFailure(listener: EvviLioAdapter.OnCompletionListener, e: Throwable) {
        // The failure message includes the exception message, which may read "null" when the
        // throwable has none.
        listener.onCompletion(
            EvviLioAdapter.InitializationStatus.INITIALIZED_FAILURE,
            "AdMob SDK init failed: ${e.message}"
        )
    }
}
