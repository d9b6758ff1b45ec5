/*
 * Holds a server reply to an impression: an optional success flag, message and ImpressionData.
 */
package com.evvilio.network

import com.google.gson.annotations.SerializedName

data class ImpressionResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    
    @SerializedName("message")
    val message: String? = null,
    
    @SerializedName("data")
    val data: ImpressionData? = null
)
