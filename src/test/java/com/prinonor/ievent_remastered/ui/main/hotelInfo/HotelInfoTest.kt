/*
 * Checks the hotel screen reached through the drawer: its loaded details, its extra info blocks,
 * and what each contact row does when tapped. Address and website rows must open an in-app
 * WebViewFragment in the full-screen frame. Phone and e-mail rows must start outside activities. A
 * final test stops the backend mid-class, so the screen has nothing to act on, and restarts it
 * afterwards.
 */
package com.prinonor.ievent_remastered.ui.main.hotelInfo

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.contact.ScreenRun
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The hotel screen opened from drawer item 4, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HotelInfoTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var view: View

    @After fun close() { AppRun.end() }

    private fun text(id: Int, root: View = view) = root.findViewById<TextView>(id).text.toString()

    private fun open() {
        view = ScreenRun.open<HotelInfoFragment>(4).requireView()
        // The hotel name is the signal that the backend's data has reached the views; every test
        // that reads or taps rows first waits for it.
        waitFor("hotel") { text(R.id.tv_hotel_name) == "Lakeside Hotel" }
    }

    /** Taps [row] and returns the URL the in-app web page loads. */
    private fun page(row: Int): String {
        open()
        view.findViewById<View>(row).performClick()
        val activity = AppRun.main!!.get()
        // The web page replaces content in fullframeLayout, not in the drawer's frameLayout. The
        // wait ends only once that fragment's view exists, so its WebView can be found.
        waitFor("web page") { (activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout) as? WebViewFragment)?.view != null }
        val web = activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout)!!.requireView().findViewById<WebView>(R.id.webview)
        return shadowOf(web).lastLoadedUrl
    }

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity hands out each intent only once, so the poll keeps the intent it
        // finds. started() then returns that same intent.
        waitFor("intent") { shadowOf(AppRun.main!!.get()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun showsTheHotelItsBlocksAndRows() {
        open()
        assertEquals("Conference hotel on the lake.", text(R.id.tv_hotel_desc))
        // The extra blocks are siblings of the includer view, so they are collected from its
        // parent and picked out by having a tv_extra child. They are compared as a set, so their
        // order is not checked.
        val main = view.findViewById<View>(R.id.includer).parent as ViewGroup
        val blocks = (0 until main.childCount).map { main.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_extra) != null }
        assertEquals(setOf("Check-in|From 3 pm.", "Parking|Valet parking on site."),
            blocks.map { text(R.id.tv_extra, it) + "|" + text(R.id.tv_extra_name, it) }.toSet())
        assertEquals(listOf("100 Lake Shore Dr, Chicago, IL", "555-0400", "https://lakeside.example/", "stay@lakeside.example"),
            listOf(R.id.tv_address, R.id.tv_phone, R.id.tv_website, R.id.tv_email).map { text(it) })
    }

    @Test
    fun addressRowOpensTheMapPage() {
        // The map page URL is built from the hotel's latitude and longitude, not from its address
        // text.
        assertEquals("https://maps.google.com/maps?q=41.8917,-87.6086", page(R.id.address_row))
    }

    @Test
    fun websiteRowOpensTheWebsite() {
        assertEquals("https://lakeside.example/", page(R.id.website_row))
    }

    @Test
    fun phoneRowCallsTheHotel() {
        // CALL_PHONE is granted before the tap. The confirm dialog's positive button must then
        // start an intent whose data is the hotel's tel: URI.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CALL_PHONE)
        open()
        view.findViewById<View>(R.id.phone_row).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("tel:555-0400", started().dataString)
    }

    @Test
    fun emailRowMailsTheHotel() {
        open()
        view.findViewById<View>(R.id.email_row).performClick()
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("stay@lakeside.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun rowsDoNothingWhileNoHotelHasLoaded() {
        val activity = AppRun.openMain()
        // The main activity is opened while the backend is up, and only then is the backend
        // stopped. So only the hotel request fails, which the later wait detects through the retry
        // button.
        AppRun.stopBackend()
        try {
            AppRun.menu(activity, 4)
            waitFor("screen") { (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? HotelInfoFragment)?.view != null }
            view = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.requireView()
            view.findViewById<View>(R.id.email_row).performClick()
            waitFor("load failed") { view.findViewById<View>(R.id.btn_retry).visibility == View.VISIBLE }
            // With no hotel loaded, the e-mail tap must not start any activity.
            assertEquals(null, shadowOf(activity).nextStartedActivity)
            // The screen's analytics rows are stored on another thread, which reports back on this one.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // The backend is shared by the whole class from @BeforeClass, so it is restarted here
            // even when an assertion above fails.
            AppRun.startBackend()
        }
    }
}
