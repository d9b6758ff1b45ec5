/*
 * Looks up Throwable's public addSuppressed method that takes a single Throwable, once when the
 * class loads, and exposes it as a static field. The field is null when no such method exists.
 */
package reflect.throwable

import java.lang.reflect.Method

abstract class SuppressedMethodFinder {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // singleOrNull matches only an overload with exactly one parameter of type Throwable.
            addSuppressedMethod = methods
                .firstOrNull { method ->
                    method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
                }
            methods.firstOrNull { method -> method.name == "getSuppressed" }
        }
    }
}
