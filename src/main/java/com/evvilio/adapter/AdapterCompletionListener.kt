package com.evvilio.adapter

import com.evvilio.adapter.listener.EvviLioAdapter.InitializationStatus
import com.evvilio.adapter.listener.EvviLioAdapter.OnCompletionListener

/**
 * Wrapper around an adapter completion callback. When initialization succeeds
 * it marks the mediation adapter READY before forwarding the result to the
 * real listener on the main thread.
 */
class AdapterCompletionListener(
    private val adapter: EvviLioMediationAdapter,
    private val listener: OnCompletionListener?,
) : OnCompletionListener {
    /**
     * READY is set on the calling thread before the main-thread hop, so it is already visible when
     * the listener runs.
     */
    override fun onCompletion(
        status: InitializationStatus,
        info: String?,
    ) {
        // Any other status leaves sdkInitState as it was, but the listener is still notified.
        if (status ==
            InitializationStatus.INITIALIZED_SUCCESS
        ) {
            adapter.sdkInitState.set(
                EvviLioMediationAdapter.SdkInitState.READY
            )
        }

        adapter.onMainThread {
            // With a null listener, only the state update takes effect.
            listener?.onCompletion(
                status,
                info
            )
        }
    }
}
