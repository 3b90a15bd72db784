package app.async

import android.os.Handler

/**
 * Main-thread instance bound to the given [Handler].
 */
class HandlerMainThread(private val handler: Handler) : MainThreadBase()
