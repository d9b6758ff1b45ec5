/*
 * Gson reads each field from its full key or a single-letter alternate, so "w" fills width; a
 * missing key leaves that field null.
 */
package com.evvilio.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AdSize(
    @SerializedName(value = "id", alternate = ["i"]) val sizeId: String? = null,
    @SerializedName(value = "width", alternate = ["w"]) val width: Int? = null,
    @SerializedName(value = "height", alternate = ["h"]) val height: Int? = null
)
