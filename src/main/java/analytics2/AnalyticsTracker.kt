/*
 * Sends Google Analytics events for clicks and screen views through the app's shared tracker. The
 * screen name is the category, each kind of hit has a fixed action, the given name is the label
 * and the value is 1.
 */
package analytics2

import com.prinonor.ievent_remastered.IEventApp
import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.Tracker

object AnalyticsTracker {

    private var tracker: Tracker? = null

    fun trackClick(screenName: String, actionName: String) {
        // Re-read on each call, so a tracker assigned after an earlier call is still used; while
        // it is null the event is dropped.
        tracker = IEventApp.mTracker
        tracker?.send(
            EventBuilder()
                .setCategory(screenName)
                .setAction("Click Android")
                .setLabel(actionName)
                .setValue(1L)
                .build()
        )
    }

    fun trackView(screenName: String, screenLabel: String) {
        tracker = IEventApp.mTracker
        tracker?.send(
            EventBuilder()
                .setCategory(screenName)
                .setAction("View Android")
                .setLabel(screenLabel)
                .setValue(1L)
                .build()
        )
    }
}
