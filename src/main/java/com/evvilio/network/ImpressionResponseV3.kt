package com.evvilio.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * V3 compact impression response payload.
 * Expected minimal shape: {"s":1}
 */
@Keep
data class ImpressionResponseV3(
    @SerializedName("s")
    val s: Int? = null
) {
    /**
     * Only s equal to 1 counts as success; null or any other value fails.
     */
    val isSuccess: Boolean
        get() = s == 1
}
