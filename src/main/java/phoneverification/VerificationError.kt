/*
 * Wraps an optional exception. toString prints it as Error(exception=…).
 */
package phoneverification

data class VerificationError(val exception: Exception?) {
    override fun toString(): String = "Error(exception=$exception)"
}
