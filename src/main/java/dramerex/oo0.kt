/*
 * Coroutine block that builds a JSON object with c.c as "version" and passes it with
 * "onCustomClickGesture" to b.a.
 */
package dramerex

import com.google.gson.JsonObject
import kotlinx.coroutines.e0_2

class oo0(@JvmField val b: lw0, @JvmField val c: wo0) : suspend (e0_2) -> Unit {
    override suspend fun invoke(scope: e0_2) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("version", c.c)
        b.a(jsonObject, "onCustomClickGesture")
    }
}
