package com.evvilio.adapter

import com.evvilio.adapter.listener.EvviLioAdapter.InitializationStatus
import com.evvilio.adapter.listener.EvviLioAdapter.OnCompletionListener

/**
 * Completion listener that marks the mediation adapter READY on success and
 * forwards the result to the optional listener on the main thread.
 */
class NullAdapterCompletionListener(
    private val adapter: EvviLioMediationAdapter,
    private val listener: OnCompletionListener?,
) : OnCompletionListener {
    /**
     * The state is updated before dispatching, so a listener reading sdkInitState on Main already
     * sees READY.
     */
    override fun onCompletion(
        status: InitializationStatus,
        info: String?,
    ) {
        // Failed statuses leave sdkInitState untouched and are still forwarded.
        if (status ==
            InitializationStatus.INITIALIZED_SUCCESS
        ) {
            adapter.sdkInitState.set(
                EvviLioMediationAdapter.SdkInitState.READY
            )
        }

        adapter.onMainThread {
            // A null listener makes this a state-only update.
            listener?.onCompletion(
                status,
                info
            )
        }
    }
}
