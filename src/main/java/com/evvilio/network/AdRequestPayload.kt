/*
 * Carries ad request fields; the first five and both size dimensions are nullable and default to
 * null, so callers must supply only the other seven.
 */
package com.evvilio.network

internal data class AdRequestPayload(
    val appName: String? = null,
    val placementName: String? = null,
    val appVersion: String? = null,
    val adType: String? = null,

    val country: String? = null,
    val packageName: String,
    val adapterName: String,
    val sdkVersion: String,
    val appVersionCode: String,
    val adPartner: String,
    val placementFlag: Int,
    val adSizeWidth: Int? = null,
    val adSizeHeight: Int? = null,
    val mode: Boolean
)
