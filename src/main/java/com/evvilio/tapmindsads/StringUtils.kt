/*
 * Provides null-tolerant string helpers, where null generally behaves as empty or yields false
 * instead of throwing.
 */
package com.evvilio.tapmindsads

object StringUtils {
    @JvmStatic
    inline fun startsWithAtLeastOnePrefix(
        value: String?,
        prefixList: List<String>?
    ): Boolean {
        // A null or empty value or list yields false. For example, ("Abcd", ["ab"]) is true
        // because matching ignores case.
        if (value.isNullOrEmpty() || prefixList.isNullOrEmpty()) return false

        return prefixList.any { value.startsWith(it, ignoreCase = true) }
    }

    @JvmStatic
    inline fun equals(s1: String?, s2: String?, ignoreCase: Boolean = false): Boolean {
        // Null is compared as empty, so equals(null, "") is true.
        return (s1 ?: "").equals(s2 ?: "", ignoreCase = ignoreCase)
    }

    @JvmStatic
    inline fun contains(s1: String?, s2: String?, ignoreCase: Boolean = false): Boolean {
        // Unlike equals, a null on either side always gives false, even when both are null.
        return if (s1 != null && s2 != null) s1.contains(s2, ignoreCase = ignoreCase) else false
    }

    @JvmStatic
    inline fun toLowerCase(s: String?): String? {
        // Kotlin's lowercase() and uppercase() use invariant locale rules, so the result does not
        // depend on the device language.
        return s?.lowercase()
    }

    @JvmStatic
    inline fun toUpperCase(s: String?): String? {
        return s?.uppercase()
    }

    // Inline extension functions for common string checks
    @JvmStatic
    inline fun String?.isValidString(): Boolean {
        return !isNullOrEmpty()
    }

    @JvmStatic
    inline fun String?.isNumber(): Boolean {
        return this?.toDoubleOrNull() != null
    }

    @JvmStatic
    inline fun String?.emptyIfNull(): String {
        return this ?: ""
    }
}
