package analytics2

import com.prinonor.ievent_remastered.IEventApp
import tracking.EventBuilder
import tracking.Tracker

/**
 * Both events carry value 1 and differ only in their action text.
 */
object AnalyticsTracker {

    private var tracker: Tracker? = null

    fun trackClick(screenName: String, actionName: String) {
        // The tracker is re-read on each call; while it is null the event is dropped.
        tracker = IEventApp.tracker
        tracker?.sendEvent(
            EventBuilder()
                .category(screenName)
                .action("Click Android")
                .label(actionName)
                .value(1L)
                .build()
        )
    }

    fun trackView(screenName: String, screenLabel: String) {
        tracker = IEventApp.tracker
        tracker?.sendEvent(
            EventBuilder()
                .category(screenName)
                .action("View Android")
                .label(screenLabel)
                .value(1L)
                .build()
        )
    }
}
