package session

import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.prinonor.ievent_remastered.IEventApp

/**
 * Records the start of a session as an event hit (category "Session", action "Start Android") on the
 * app's Google Analytics tracker.
 */
class SessionEventTracker {
    fun start() = IEventApp.mTracker.send(EventBuilder().setCategory("Session").setAction("Start Android").build())
}
