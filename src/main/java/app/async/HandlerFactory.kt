package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Creates a [Handler] to be associated with the provided [Looper].
 */
object HandlerFactory {
    /**
     * Instance bound to the main looper, or null if creating it failed.
     */
    val mainThread: MainThreadBase? =
        runCatching {
            // Any failure, including the reflective calls in createHandler, leaves this null
            // instead of failing object initialization.
            HandlerMainThread(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Async handlers are requested only on API 16 and above; otherwise a plain handler is
        // returned.
        if (!async || Build.VERSION.SDK_INT < 16) return Handler(looper)
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28+ createAsync is static, so it is invoked with a null receiver.
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
            )
            return createAsyncMethod.invoke(null, looper) as Handler
        }
        return try {
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
    }
}
