package app.view.pooling

import android.view.View
import androidx.core.view.allViews
import com.elvalio.itelmobiledialer.dialer.R

fun View.callPoolingContainerOnRelease() {
    // allViews covers the receiver and every descendant.
    allViews.forEach {
        // A view without a holder gets an empty one tagged, so it has no listener to tell.
        val listenersHolder = it.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            ?: PoolingContainerListenerHolder().also { holder ->
                it.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
        val listeners = listenersHolder.listeners
        val lastIndex = listeners.lastIndex
        // Each registered listener is told, the last added first.
        for (index in lastIndex downTo 0) {
            listeners[index]!!.onRelease()
        }
    }
}
