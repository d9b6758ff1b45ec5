/*
 * Maps a raw format string to an o8_2 value, matching "app_open_ad" case-insensitively.
 */
package app.ads2

import dramerex.o8_2

object AdFormatParser {
    fun parseFormat(rawFormat: String): o8_2 {
        return when (rawFormat.lowercase()) {
            "app_open_ad" -> o8_2.APP_OPEN
            else -> o8_2.valueOf(rawFormat)
        }
    }
}
