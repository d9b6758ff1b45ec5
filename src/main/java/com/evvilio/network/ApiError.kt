/*
 * Gson-mapped error body pairing a server message with a numeric code.
 */
package com.evvilio.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiError(
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: Int
)
