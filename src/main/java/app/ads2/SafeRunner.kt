package app.ads2

import dramerex.m22
import dramerex.yc3

// Failures are reported through yc3 and turn into a null result.
interface SafeRunner {
    /**
     * Only Exception is caught, so Errors still propagate. Implementers must also be yc3, or the
     * cast inside the catch throws. A block that returns null looks the same as a failure.
     */
    fun runSafely(source: String, block: () -> Any?): Any? {
        return try {
            block()
        } catch (e: Exception) {
            (this as yc3).a(source, e)
            null
        }
    }

    /**
     * CancellationException is an Exception, so cancellation is reported and returns null instead
     * of propagating.
     */
    suspend fun executeSafely(source: String, block: m22): Any? {
        return try {
            block()
        } catch (e: Exception) {
            (this as yc3).a(source, e)
            null
        }
    }
}
