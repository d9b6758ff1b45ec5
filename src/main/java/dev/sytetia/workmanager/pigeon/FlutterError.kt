/*
 * Throwable error holding a code, an optional message and any extra details.
 */
package dev.sytetia.workmanager.pigeon

class FlutterError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()
