package com.evvilio.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * V3 impression request payload.
 */
@Keep
data class ImpressionRequestV3(
    @SerializedName("adType")
    val adType: String,

    @SerializedName("adapterId")
    val adapterId: String,

    @SerializedName("adapter_name")
    val adapter_name: String,

    @SerializedName("amount")
    val amount: String = "",

    @SerializedName("appId")
    val appId: String,

    @SerializedName("errorMessage")
    val errorMessage: String = "",

    @SerializedName("event")
    val event: String,

    @SerializedName("partner")
    val partner: String,

    @SerializedName("placementId")
    val placementId: String,

    @SerializedName("requestId")
    val requestId: String,

    @SerializedName("response_id")
    val response_id: String,

    @SerializedName("result")
    val result: String,

    @SerializedName("timestamp_utc")
    val timestamp_utc: String,

    @SerializedName("versionId")
    val versionId: String
)
