/*
 * Performs one bid request, orders the returned adapter list and reports the outcome through
 * onSuccess or onError inside Dispatchers.Main.
 */
package com.evvilio.adapter

import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.network.AdData
import com.evvilio.network.AdRequest
import com.evvilio.network.AdRequestPayloadHolder
import com.evvilio.network.AdRestManagerImpl
import com.evvilio.network.DataItem
import com.evvilio.network.Failure
import com.evvilio.network.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a bid request and invokes [onSuccess] with the adapter list sorted by
 * priority, or [onError] on failure. The callbacks run on Main.
 */
internal suspend fun fetchAdFromServer(
    request: AdRequest,
    onError: (TapMindAdapterError) -> Unit,
    onSuccess: (
        sortedAdapters: List<DataItem>,
        data: AdData,
        payload: String,
    ) -> Unit,
) {
    val adRestManager = AdRestManagerImpl()

    // The request runs in the caller's coroutine context; only the callbacks below are moved to
    // Main.
    val result = adRestManager.bidRequest(request)

    withContext(Dispatchers.Main) {
        when (result) {
            is Success<AdData> -> {
                val data = result.data

                val adapters = data.adapters

                // A null or empty list counts as no fill: onError gets code 204 and onSuccess is
                // not called.
                if (adapters.isNullOrEmpty()) {
                    onError(
                        TapMindAdapterError(204, "No adapters in response")
                    )
                    return@withContext
                }

                // Sort waterfall: lowest priority number is tried first, missing priority goes last
                val sorted = adapters
                    .sortedBy { it.priority ?: Int.MAX_VALUE }

                // sortedBy is stable, so priorities 3, null, 1 become 1, 3, null, and equal
                // priorities keep server order. The payload is read from the shared
                // AdRequestPayloadHolder at this point, after the request has completed.
                onSuccess(
                    sorted,
                    data,
                    AdRequestPayloadHolder.payload
                )
            }

            is Failure -> {
                // A null message becomes "Unknown error"; the error code passes through unchanged.
                onError(
                    TapMindAdapterError(
                        result.error.errorCode,
                        result.error.errorMessage ?: "Unknown error"
                    )
                )
            }
        }
    }
}
