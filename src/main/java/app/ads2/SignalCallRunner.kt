/*
 * Runs a runner's doWork inside a span opened with ed3.a, which use closes on every path. Before
 * the work starts, t on the scope from ed3.a().e() is set from the runner's dispatcher. A pt0
 * result goes through td3.a before being returned. Failures are reported to the span and rethrown:
 * SilentException and au0 unchanged, others wrapped by kind.
 */
package app.ads2

import dramerex.au0
import dramerex.dt0
import dramerex.ed3
import dramerex.ev0
import dramerex.g23
import dramerex.it0
import dramerex.pt0
import dramerex.pu0
import dramerex.td3
import dramerex.vu0

import android.content.pm.PackageManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

/** Runs the work of [signalCallRunner] inside a span and wraps its failures. */
internal suspend fun runSignalTask(signalCallRunner: SignalCallRunner): SignalResult =
    ed3.a(pu0.CUI_NAME_SIGNAL, emptyList(), true).use { span ->
        try {
            val currentScope = ed3.a().e()
            val dispatcher = signalCallRunner.getDispatcher()
            currentScope.t = g23(dispatcher)

            val signalCall = signalCallRunner.doWork()

            (signalCall as? pt0)?.let { td3.a(it, false) }
            signalCall
        } catch (e: Throwable) {
            span.b(e)
            // A SilentException leaves after span.b and never reaches span.a.
            if (e is SilentException) throw e
            span.a(e)
            // The timeout branch must come first: TimeoutCancellationException is a
            // CancellationException, so the swapped order would wrap timeouts in dt0.
            when (e) {
                is TimeoutCancellationException -> throw ev0(e)
                is CancellationException -> throw dt0(e)
                is au0 -> throw e
                else -> throw it0(e)
            }
        }
    }

internal interface SignalCallRunner {
    fun getDispatcher(): vu0

    @Throws(it0::class, PackageManager.NameNotFoundException::class)
    suspend fun doWork(): SignalResult

    /**
     * Implementations need only getDispatcher and doWork; execute routes them through
     * runSignalTask.
     */
    suspend fun execute(): SignalResult = runSignalTask(this)
}
