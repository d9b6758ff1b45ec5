/*
 * Forwards an ad metadata change to each entry of b in its own coroutine, handing every block the
 * same Bundle.
 */
package app.ads2

import dramerex.mk0
import dramerex.n3_2
import dramerex.sd3

import android.os.Bundle

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MetadataChangedDispatcher(
    scope: CoroutineScope,
    listeners: MutableMap<String, Any>
) : mk0(scope, listeners), MetadataChangedListener {
    /**
     * Despite being suspend, this returns once the coroutines are launched, without awaiting them.
     */
    override suspend fun onAdMetadataChanged(metadata: Bundle) {
        b.forEach { (key, value) ->
            a.launch(
                EmptyCoroutineContext,
                block = sd3(n3_2("onAdMetadataChanged", key, value, null, metadata), null)
            )
        }
    }
}
