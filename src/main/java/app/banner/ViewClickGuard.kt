package app.banner

import android.view.View

// Refuses a click that comes within one second of the last accepted one.
fun View.isClickAllowed(): Boolean {
    // The view's tag holds the time of the last accepted click.
    val last = tag
    val nowMs = System.currentTimeMillis()
    if (last == null) {
        tag = nowMs
    } else if (last is Long) {
        if (nowMs - last < 1_000L) return false
        tag = nowMs
    }
    return true
}

object ViewClickGuard {
    @JvmStatic
    fun isClickAllowed(view: View) = view.isClickAllowed()
}
