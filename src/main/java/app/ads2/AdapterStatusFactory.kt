package app.ads2

import dramerex.qa_2

import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus

object AdapterStatusFactory {
    /**
     * Returns the default [AdapterStatus] with a [AdapterStatus.InitializationState.NOT_STARTED]
     * and an empty description.
     */
    @JvmStatic
    @JvmOverloads
    fun newDefaultStatus(
        state: AdapterStatus.InitializationState = AdapterStatus.InitializationState.NOT_STARTED,
        description: String = ""
    ): qa_2 {
        return newStatus(state, description)
    }

    /** Returns a new [AdapterStatus]. */
    @JvmStatic
    fun newStatus(
        initializationState: AdapterStatus.InitializationState,
        description: String,
        latency: Int = 0
    ) =
        qa_2(initializationState, description, latency)
}
