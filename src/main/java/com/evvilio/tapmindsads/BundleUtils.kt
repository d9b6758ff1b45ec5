/*
 * Provides null-tolerant Bundle reads that return a default when the bundle or key is absent, plus
 * a type-dispatching put. Parameter order is not uniform: getBoolean, getInt and getString take
 * the key first, while the other getters take the bundle first, so named arguments are safest.
 */
package com.evvilio.tapmindsads

import android.os.Bundle
import java.util.ArrayList

internal object BundleUtils {

    @JvmStatic
    inline fun getBoolean(key: String, bundle: Bundle?, default: Boolean = false): Boolean {
        // A null bundle short-circuits to the same default that a missing key gets from Bundle
        // itself.
        return bundle?.getBoolean(key, default) ?: default
    }

    @JvmStatic
    inline fun getBundle(bundle: Bundle?, key: String) : Bundle? {
        return bundle?.getBundle(key)
    }

    @JvmStatic
    inline fun getDouble(bundle: Bundle?, key: String, default: Double = 0.0): Double {
        return bundle?.getDouble(key, default) ?: default
    }

    @JvmStatic
    inline fun getInt(key: String, default: Int = 0, bundle: Bundle?): Int {
        return bundle?.getInt(key, default) ?: default
    }

    @JvmStatic
    inline fun getLong(bundle: Bundle?, key: String, default: Long = 0L): Long {
        return bundle?.getLong(key, default) ?: default
    }

    @JvmStatic
    inline fun getString(key: String, default: String? = null, bundle: Bundle?): String? {
        // A key stored with a null value also yields the default, because getString(key) returns
        // null in both cases.
        return bundle?.getString(key) ?: default
    }

    @JvmStatic
    inline fun getStringArrayList(bundle: Bundle?, key: String): ArrayList<String>? {
        return bundle?.getStringArrayList(key)
    }

    @JvmStatic
    inline fun putIfNotNull(bundle: Bundle, key: String, value: Any?) {
        // Only the listed runtime types are written, and a value of any other type, such as Float,
        // matches no branch and stores nothing.
        when (value) {
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is ArrayList<*> -> bundle.putStringArrayList(key, value as ArrayList<String>)
            null -> {} // Do nothing for null values
        }
    }
}
