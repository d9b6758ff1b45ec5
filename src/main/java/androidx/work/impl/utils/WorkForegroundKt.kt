/*
 * Runs workForegroundBlock on the task executor's main-thread executor, but only when the work
 * spec's q flag is set and the device is below API 31. In every other case it returns without
 * running anything.
 */
package androidx.work.impl.utils

import android.content.Context
import android.os.Build
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.k_2
import androidx.work.t_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import taskexecutor.WorkTaskExecutor

val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")

suspend fun workForeground(
    context: Context,
    workSpec: WorkSpec,
    listenableWorker: t_2,
    foregroundUpdater: k_2,
    taskExecutor: WorkTaskExecutor,
) {
    if (!workSpec.q || Build.VERSION.SDK_INT >= 31) {
        return
    }

    val executor = taskExecutor.mainThreadExecutor
    // Turning the executor into a dispatcher lets withContext suspend the caller until the block
    // has finished on that thread.
    val coroutineDispatcher: CoroutineDispatcher = executor.asCoroutineDispatcher()

    withContext(coroutineDispatcher, workForegroundBlock(listenableWorker, workSpec, foregroundUpdater, context))
}
