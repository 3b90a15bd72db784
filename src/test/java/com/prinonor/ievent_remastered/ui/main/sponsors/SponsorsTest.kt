/*
 * Drives the sponsors screen in Robolectric against a backend started once for the class.
 * categories() opens MainActivity on drawer item 3 and waits for the sponsor category list.
 * sponsors() returns the nested card list of one category row. openSponsor() taps a card and waits
 * until SponsorsDetailFragment in the full-screen container has bound its text. The tests then
 * read the category, card and website rows and follow a website into WebViewFragment.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.sponsors.detail.SponsorsDetailFragment
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawer item 3: sponsors under their categories, a sponsor's detail and its website in the app. */
@RunWith(RobolectricTestRunner::class)
class SponsorsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var activity: MainActivity

    /**
     * Tears down the activity state after each test, since every helper call to categories() opens
     * a new MainActivity.
     */
    @After fun close() { AppRun.end() }

    /**
     * Returns whatever fragment fullframeLayout holds, where detail and web screens open; null
     * before one is shown.
     */
    private fun full() = activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout)

    private fun categories(): RecyclerView {
        activity = AppRun.openMain()
        AppRun.menu(activity, 3)
        lateinit var list: RecyclerView
        // Unlike the speakers pages, this wait only needs an adapter, so rows may still be unlaid;
        // callers go through rows() before reading holders.
        waitFor("sponsors") {
            (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? SponsorsFragment)?.view
                ?.findViewById<RecyclerView>(R.id.rv_sponsors)?.also { list = it }?.adapter != null
        }
        return list
    }

    /** The sponsor names on the cards of the category in row [row]. */
    private fun sponsors(list: RecyclerView, row: Int): RecyclerView {
        // Lays out the category rows so the holder for row exists; otherwise the !! below throws.
        rows(list, R.id.tv_session_name)
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.rv_sponsor_item)
    }

    /**
     * Each call opens a new MainActivity through categories().
     */
    private fun openSponsor(row: Int, card: Int): View {
        val cards = sponsors(categories(), row)
        // The card list needs its own layout pass before a card holder can be taken.
        rows(cards, R.id.sponsor_name)
        cards.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
        // The detail text starts with "About " only after the sponsor data is bound, so the wait
        // ends on bound content rather than on a bare view.
        waitFor("sponsor detail") { (full() as? SponsorsDetailFragment)?.view?.findViewById<TextView>(R.id.tv_sponsor_about)?.text?.startsWith("About ") == true }
        return full()!!.requireView()
    }

    @Test
    fun sponsorsShowUnderTheirCategories() {
        val list = categories()
        assertEquals(listOf("Platinum", "Gold", "Silver"), rows(list, R.id.tv_session_name))
        // Row 1 is the second category, so its nested list holds only that category's cards.
        assertEquals(listOf("Contoso", "Fabrikam"), rows(sponsors(list, 1), R.id.sponsor_name))
        // Every card repeats its category's name, here the same for both cards.
        assertEquals(listOf("Gold", "Gold"), rows(sponsors(list, 1), R.id.sponsor_category_name))
        assertEquals(listOf("Tailspin"), rows(sponsors(list, 2), R.id.sponsor_name))
    }

    @Test
    fun aSponsorOpensWithLogoAboutTextAndWebsitesAndAWebsiteOpensInTheApp() {
        // The first card of the first category, which has one website.
        val detail = openSponsor(0, 0)
        assertEquals("About Northwind", detail.findViewById<TextView>(R.id.tv_sponsor_about).text.toString())
        assertEquals("Logistics partner.", detail.findViewById<TextView>(R.id.tv_sponsor_desc).text.toString())
        // The logo from the stand-in replaces the placeholder resource.
        waitFor("logo") { shadowOf(detail.findViewById<ImageView>(R.id.img_sponsor).drawable).createdFromResId == -1 }
        val sites = detail.findViewById<RecyclerView>(R.id.rv_sponsor_website)
        assertEquals(listOf("https://northwind.example/"), rows(sites, R.id.tv_website_address))
        sites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a website row replaces the detail in fullframeLayout with WebViewFragment.
        waitFor("web page") { full() is WebViewFragment && full()!!.view != null }
        val web = full()!!.requireView().findViewById<WebView>(R.id.webview)
        // Robolectric's shadow records the last URL handed to loadUrl, which shows the address
        // reached the WebView.
        assertEquals("https://northwind.example/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aSponsorWithNoWebsiteShowsNone() {
        // The second card of the second category, which the data gives no website.
        val detail = openSponsor(1, 1)
        assertEquals("About Fabrikam", detail.findViewById<TextView>(R.id.tv_sponsor_about).text.toString())
        // With no websites, the screen leaves the website list without an adapter rather than
        // giving it an empty one.
        assertNull(detail.findViewById<RecyclerView>(R.id.rv_sponsor_website).adapter)
    }
}
