/*
 * Forwards a video mute flag to each name and renderer entry of inherited b, through a separate
 * coroutine launched on a.
 */
package app.ads2

import dramerex.eb3
import dramerex.mk0
import dramerex.sd3

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoMuteDispatcher(
    callbackScope: CoroutineScope,
    renderers: Map<*, *>
) : mk0(callbackScope, renderers) {

    fun dispatchVideoMute(enabled: Boolean) {
        // Each key is cast to String, so a non-String key throws ClassCastException.
        for ((networkName, renderer) in b) {
            // dispatchVideoMute returns without waiting for the launched coroutines to finish.
            a.launch(
                EmptyCoroutineContext,
                block = sd3(
                    eb3(
                        "onVideoMute",
                        networkName as String,
                        renderer,
                        null,
                        enabled
                    ),
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
