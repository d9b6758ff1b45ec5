/*
 * Runs a suspending block and turns an IOException into null, while other exceptions propagate.
 */
package com.evvilio.network

import java.io.IOException

suspend inline fun <T> suspendSafeExecute(crossinline block: suspend () -> T?): T? {
    return try {
        block()
    } catch (_: IOException) {
        null
    }
}
