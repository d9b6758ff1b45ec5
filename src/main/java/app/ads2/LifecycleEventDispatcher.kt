/*
 * Fans each lifecycle callback out to the entries of b, launching one coroutine on a per entry.
 * Each callback builds its own block type, carrying the callback's name and the entry's key and
 * value, and wraps it in sd3. Callbacks return as soon as the coroutines are launched, so listener
 * work runs concurrently and may still be running after the callback returns.
 */
package app.ads2

import dramerex.m0_2
import dramerex.mk0
import dramerex.n0_2
import dramerex.o0
import dramerex.p0_2
import dramerex.q0_2
import dramerex.r0_2
import dramerex.s0_2
import dramerex.sd3
import dramerex.t0_2

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatcher which invokes the registered listeners when a lifecycle event occurs.
 */
internal class LifecycleEventDispatcher(
  fullscreenScope: CoroutineScope,
  listeners: MutableMap<String, Any>
) : mk0(fullscreenScope, listeners), LifecycleEventListener {
    /**
     * With an empty b, no coroutine is launched and the call does nothing.
     */
    override fun onCreate() {
        b.forEach { (key, value) ->
            a.launch(
                EmptyCoroutineContext,
                block = sd3(m0_2("onCreate", key, value, null), null)
            )
        }
    }

    /**
     * The launched work is not awaited, so it can outlive this onDestroy call.
     */
    override fun onDestroy() {
        b.forEach { (key, value) ->
            a.launch(
                EmptyCoroutineContext,
                block = sd3(n0_2("onDestroy", key, value, null), null)
            )
        }
    }

    override fun onPause() {
        b.forEach { (key, value) ->
            a.launch(EmptyCoroutineContext, block = sd3(o0("onPause", key, value, null), null))
        }
    }

    override fun onResume() {
        b.forEach { (key, value) ->
            a.launch(
                EmptyCoroutineContext,
                block = sd3(q0_2("onResume", key, value, null), null)
            )
        }
    }

    /**
     * Each callback differs only in its block class and name string, so a new event needs both a
     * matching class and name.
     */
    override fun onRestart() {
        b.forEach { (key, value) ->
            a.launch(EmptyCoroutineContext, block = sd3(p0_2("onRestart", key, value, null), null))
        }
    }

    override fun onStart() {
        b.forEach { (key, value) ->
            a.launch(EmptyCoroutineContext, block = sd3(r0_2("onStart", key, value, null), null))
        }
    }

    override fun onStop() {
        b.forEach { (key, value) ->
            a.launch(EmptyCoroutineContext, block = sd3(s0_2("onStop", key, value, null), null))
        }
    }

    override fun onUserLeaveHint() {
        b.forEach { (key, value) ->
            a.launch(EmptyCoroutineContext, block = sd3(t0_2("onUserLeaveHint", key, value, null), null))
        }
    }
}
