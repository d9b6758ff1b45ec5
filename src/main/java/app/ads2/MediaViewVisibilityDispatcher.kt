/*
 * Dispatches onMediaViewFullyVisible to each entry of b only when the event passes both the window
 * check and the activity check. Each passing entry gets its own coroutine launched on a.
 */
package app.ads2

import dramerex.kj3
import dramerex.mk0
import dramerex.qk1
import dramerex.sd3

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Dispatcher which invokes the registered listeners when the media view is fully visible. */
internal class MediaViewVisibilityDispatcher(
    fullscreenScope: CoroutineScope,
    listeners: MutableMap<String, Any>
) : mk0(fullscreenScope, listeners), MediaViewVisibilityListener {
    override suspend fun onMediaViewVisibilityChanged(
        event: kj3
    ) {
        val width = event.d.width()
        val height = event.d.height()

        // Here h must be set and g must match d exactly; e.g. d at 300x250 with g at 300x249
        // fails.
        val isWindowFullyVisible =
            event.h && event.g.height() == height && event.g.width() == width

        val isActivityFullyVisible =
            event.j && event.i.height() == height && event.i.width() == width

        // If either check fails, nothing is dispatched and the event is dropped.
        if (isWindowFullyVisible && isActivityFullyVisible) {
            b.forEach { (key, value) ->
                a.launch(
                    EmptyCoroutineContext,
                    block = sd3(qk1("onMediaViewFullyVisible", key, value, null), null)
                )
            }
        }
    }
}
