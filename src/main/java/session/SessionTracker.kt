package session

import analytics2.AnalyticsTracker

/**
 * Records that a session on the main screen starts (MainActivity comes to the front) as a view hit
 * on the app's Google Analytics tracker.
 */
class SessionTracker {
    fun start() = AnalyticsTracker.trackView("Session", "Main Screen")
}
