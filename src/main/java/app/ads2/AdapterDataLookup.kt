/*
 * Resolves string keys against the JsonObject currently held in a Ref, reading element anew on
 * each apply call.
 */
package app.ads2

import com.google.gson.JsonObject

import java.util.function.UnaryOperator

import kotlin.jvm.internal.Ref

internal class AdapterDataLookup(val adapterData: Ref.ObjectRef<JsonObject>) : UnaryOperator<Any> {
    override fun apply(t: Any): Any {
        // Input that is not a String fails this cast.
        return JsonUtils.getValue(adapterData.element, t as String)
    }
}
