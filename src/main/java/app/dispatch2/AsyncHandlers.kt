package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlers {

    /**
     * runCatching leaves the holder null if the handler cannot be built, instead of failing object
     * initialisation.
     */
    private val mainHandlerHolder: MainHandlerHolder? = runCatching {
        MainHandlerHolder(
            createAsyncHandler(Looper.getMainLooper()),
            false,
        )
    }.getOrNull()

    /**
     * Volatile makes a write on one thread visible to readers on others.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous [Handler] associated with a [Looper].
     *
     * @param looper the [Looper] to associate with the async [Handler].
     * @return an async [Handler] associated with a [Looper].
     **/
    fun createAsyncHandler(looper: Looper): Handler{
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28+ we can use the factory method
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }

        // Before API 28, use the constructor that takes an async flag.
        try {
            val constructor =  Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            // true makes the handler's messages asynchronous, so they are not held behind
            // synchronization barriers.
            return constructor.newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            // Fall back to a plain Handler when that constructor is not available.
            return Handler(looper)
        }
    }

}
