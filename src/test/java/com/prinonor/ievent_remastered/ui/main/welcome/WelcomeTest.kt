/*
 * Opens the welcome page from drawer item 9 through ScreenRun and reads back three things: whether
 * the banner is visible, the title and the description. These are joined into one string so a
 * single assertEquals compares them, e.g. "true|title|description". The test reads the page online
 * and again after closing the activity and clearing the active network, and expects the same
 * string both times.
 */
package com.prinonor.ievent_remastered.ui.main.welcome

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.contact.ScreenRun
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome page opened from drawer item 9, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    @After fun close() { AppRun.end() }

    /** Banner visibility, title and description once the title shows. */
    private fun open(): String {
        val view = ScreenRun.open<WelcomeFragment>(9).requireView()
        val title = view.findViewById<TextView>(R.id.title_text)
        // The title is filled only after the data arrives, so the wait ends on loaded content.
        waitFor("welcome") { title.text.isNotEmpty() }
        return listOf(view.findViewById<View>(R.id.img_event).visibility == View.VISIBLE, title.text,
            view.findViewById<TextView>(R.id.subtitle_text).text).joinToString("|")
    }

    @Test
    fun showsTheBannerTitleAndDescriptionAndKeepsThemOffline() {
        val shown = "true|Welcome to the 2021 meeting|We are glad you are here."
        assertEquals(shown, open())
        // Closed first so the second open() builds a fresh screen with the network already gone.
        AppRun.closeMain()
        shadowOf(AppRun.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(shown, open())
    }
}
