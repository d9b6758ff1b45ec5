package app.ads2

import dramerex.a2_2
import dramerex.gd3
import dramerex.sb2
import dramerex.tg2

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.gson.JsonObject

/** An [AdResponse] contains an ad response and the ad's metadata. */
interface AdResponse {
    /** The ad's response info. */
    val responseInfo: ResponseInfo

    /** The ad's revenue. */
    val revenue: Double

    /** The ad's unit ID. */
    val adUnitId: String

    /** The ad's size. */
    val adSize: sb2?

    /** The ad's raw JSON data. */
    val adData: JsonObject

    /** The ad's configuration settings. */
    val settings: gd3

    /** The ad's request. */
    val adRequest: a2_2

    /** The ad's metadata. */
    val adMetadata: tg2

    /** Fetches the ad response. */
    suspend fun loadResponse(): Any?

    /** Attaches callbacks to the ad. */
    suspend fun attachCallback()

    /** Sets the ad's response info. */
    fun setResponseInfo(info: ResponseInfo)

    /** Destroys any resources used by this loaded ad. */
    fun destroy()
}
