/*
 * Gson maps the JSON response envelope by its serialized keys, @Keep protects the class from
 * shrinking, and error and data stay null when absent.
 */
package com.evvilio.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("error") val error: ApiError? = null,
    @SerializedName("data") val data: AdData? = null
)
