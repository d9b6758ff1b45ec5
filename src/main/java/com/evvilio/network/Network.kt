/*
 * Turns a compact bid response, with top-level fields under the keys "1" to "6", into AdData. Each
 * entry of the "2" array becomes a DataItem with its AdSize list. Each field reads a short key
 * first and a long key only as fallback, and jsonElementToString gives text fields one string
 * form.
 */
package com.evvilio.network

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Strings come back unchanged and booleans give "true" or "false". Numbers go through asLong, so
 * 3.7 gives "3". Null or JSON null gives null.
 */
fun jsonElementToString(element: JsonElement?): String? {
    if (element == null || element.isJsonNull) return null
    val primitive = element.asJsonPrimitive
    return when {
        primitive.isString -> primitive.asString
        primitive.isNumber -> {
            val longVal = primitive.asLong
            longVal.toString()
        }
        primitive.isBoolean -> primitive.asBoolean.toString()
        else -> primitive.toString()
    }
}

fun parseBidRequestV3CompactObject(obj: JsonObject): AdData {
    val dataItems = ArrayList<DataItem>()

    // A missing or non-array "2" leaves dataItems empty, and non-object entries are skipped, so
    // data is never null.
    val array2 = obj.get("2")?.takeIf { it.isJsonArray }?.asJsonArray
    if (array2 != null) {
        for (dataElement in array2) {
            if (!dataElement.isJsonObject) continue
            val dataObj = dataElement.asJsonObject

            // The long key is read only when "s" is absent or not an array.
            val sizesArray = dataObj.get("s")?.takeIf { it.isJsonArray }?.asJsonArray
                ?: dataObj.get("sizes")?.takeIf { it.isJsonArray }?.asJsonArray

            val sizes = ArrayList<AdSize>()
            if (sizesArray != null) {
                for (sizeElement in sizesArray) {
                    if (!sizeElement.isJsonObject) continue
                    val sizeObj = sizeElement.asJsonObject

                    // The fallback fires only when "i" is absent, so a JSON null under "i" gives a
                    // null id. For w and h, a JSON null also falls through to width and height.
                    val sizeId = jsonElementToString(sizeObj.get("i") ?: sizeObj.get("id"))
                    val width = sizeObj.get("w")?.takeIf { !it.isJsonNull }?.asInt
                        ?: sizeObj.get("width")?.takeIf { !it.isJsonNull }?.asInt
                    val height = sizeObj.get("h")?.takeIf { !it.isJsonNull }?.asInt
                        ?: sizeObj.get("height")?.takeIf { !it.isJsonNull }?.asInt

                    sizes.add(
                        AdSize(
                            id = sizeId,
                            w = width,
                            h = height
                        )
                    )
                }
            }

            // Only string values count, so {"u": 5, "ad_unit_id": "x"} gives "x".
            val adUnitId = listOf("u", "ad_unit_id").firstNotNullOfOrNull { key ->
                val el = dataObj.get(key)
                el?.takeIf { !it.isJsonNull && it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
            }
            val partner = listOf("p", "partner").firstNotNullOfOrNull { key ->
                val el = dataObj.get(key)
                el?.takeIf { !it.isJsonNull && it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
            }
            val priority = dataObj.get("pr")?.takeIf { !it.isJsonNull }?.asInt
                ?: dataObj.get("priority")?.takeIf { !it.isJsonNull }?.asInt
            val adapterId = jsonElementToString(dataObj.get("a") ?: dataObj.get("adapterId"))

            dataItems.add(
                DataItem(
                    ad_unit_id = adUnitId,
                    partner = partner,
                    priority = priority,
                    adapterId = adapterId,
                    s = sizes
                )
            )
        }
    }

    // Absent top-level keys leave their AdData fields null.
    return AdData(
        data = dataItems,
        versionId = jsonElementToString(obj.get("3")),
        impressionUrl = jsonElementToString(obj.get("4")),
        adType = obj.get("1")?.takeIf { !it.isJsonNull }?.asString,
        currency = obj.get("5")?.takeIf { !it.isJsonNull }?.asString,
        message = jsonElementToString(obj.get("6"))
    )
}
