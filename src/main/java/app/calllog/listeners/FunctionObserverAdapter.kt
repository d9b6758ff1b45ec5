/*
 * Adapts a function object into a LiveData Observer, so a function can be registered and later
 * removed as an observer. Each change is forwarded to the delegate. Equality and hashing follow
 * the delegate, so two adapters around the same function match. The kind value only picks how the
 * delegate is cast: 0 through 3 cast to b_2, and any other value casts to a one-argument function.
 */
package app.calllog.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1 as JavaFunction
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData [Observer]; [kind] selects how [delegate] is typed. */
class FunctionObserverAdapter(
    @JvmField val delegate: JavaFunction<*, *>,
    @JvmField val kind: Int
) : Observer<Any?>, FunctionAdapter {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 3 share one cast and call. Every other kind, for example 7, invokes the
        // delegate as a one-argument function with the changed value.
        when (kind) {
            0 -> (delegate as androidx.room.b_2).invoke(value)
            1 -> (delegate as androidx.room.b_2).invoke(value)
            2 -> (delegate as androidx.room.b_2).invoke(value)
            3 -> (delegate as androidx.room.b_2).invoke(value)
            else -> (delegate as JavaFunction<Any?, *>).invoke(value)
        }
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this one. The
     * other object's kind is never compared, so adapters of different kinds around one function
     * are equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (delegate as androidx.room.b_2).equals(other.getFunctionDelegate())
        1 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (delegate as androidx.room.b_2).equals(other.getFunctionDelegate())
        2 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (delegate as androidx.room.b_2).equals(other.getFunctionDelegate())
        3 -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (delegate as androidx.room.b_2).equals(other.getFunctionDelegate())
        else -> other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && (delegate as Function<*>).equals(other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate as androidx.room.b_2
        1 -> delegate as androidx.room.b_2
        2 -> delegate as androidx.room.b_2
        3 -> delegate as androidx.room.b_2
        else -> delegate as Function<*>
    }

    /**
     * Hashes the delegate alone, so adapters that are equal under equals also share a hash code.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (delegate as androidx.room.b_2).hashCode()
        1 -> (delegate as androidx.room.b_2).hashCode()
        2 -> (delegate as androidx.room.b_2).hashCode()
        3 -> (delegate as androidx.room.b_2).hashCode()
        else -> (delegate as Function<*>).hashCode()
    }
}
