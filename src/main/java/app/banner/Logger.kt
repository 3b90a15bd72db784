/*
 * Forwards debug and info messages to Android's log, gated by a constant flag set to true.
 */
package app.banner

import android.util.Log

object Logger {
    private const val debugEnabled = true

    fun debug(tag: String, msg: String) {
        if (debugEnabled) Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        if (debugEnabled) Log.i(tag, msg)
    }
}
