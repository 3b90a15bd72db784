/*
 * Checks the venue map: the tiled map with one marker per pin, the spinner and list of pins, and
 * picking a pin through the spinner, the list or a session's location. find walks a view tree
 * depth first and includes the root. Markers are found by their PinsItem tag, and picked() checks
 * that a chosen pin gets one callout naming it and one animation on its marker.
 */
package com.prinonor.ievent_remastered.ui.main.map

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.models.PinsItem
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment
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
import tiles.TileView

/** The venue map opened from drawer item 5 or from a session's location, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var view: View

    @After fun close() { AppRun.end() }

    private fun tiles(): TileView = find(view) { it is TileView }.single() as TileView

    private fun find(root: View, what: (View) -> Boolean): List<View> =
        (if (what(root)) listOf(root) else listOf()) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), what) } } ?: listOf())

    /** The markers' pin names and centres on the map, in pixels. */
    private fun markers() = find(tiles()) { it.tag is PinsItem }.map { "${(it.tag as PinsItem).name}@${(it.left + it.right) / 2},${(it.top + it.bottom) / 2}" }

    private fun marker(name: String) = find(tiles()) { (it.tag as? PinsItem)?.name == name }.single()

    private fun open() {
        view = ScreenRun.open<MapFragment>(5).requireView()
        // The wait needs exactly one TileView, three markers and a laid-out width. Marker
        // positions and centring checks mean nothing before layout.
        waitFor("pins") { find(view) { it is TileView }.size == 1 && markers().size == 3 && tiles().width > 0 }
    }

    /** Waits for [name]'s callout; its marker got the bounce. */
    private fun picked(name: String) {
        waitFor("callout") { find(view) { it is SampleCallout }.size == 1 }
        // The callout's only TextView holds the pin's name. single() fails if a second callout or
        // text view appears.
        assertEquals(name, (find(find(tiles()) { it is SampleCallout }.single()) { it is TextView }.single() as TextView).text)
        // Exactly one animation on the marker means the pick bounced it once, not zero or several
        // times.
        assertEquals(1, shadowOf(marker(name)).animations.size)
    }

    private fun centred(name: String): Boolean {
        val m = marker(name)
        val t = tiles()
        // A pin counts as centred when its marker's centre, minus the map's scroll, lies within
        // one pixel of the map's middle. For example, with the Main Hall marker centred at x 945
        // and a map W pixels wide, scrollX must be 945 − W/2 ± 1.
        return Math.abs((m.left + m.right) / 2 - t.scrollX - t.width / 2) <= 1 && Math.abs((m.top + m.bottom) / 2 - t.scrollY - t.height / 2) <= 1
    }

    @Test
    fun showsTheMapWithItsPinsTheSpinnerAndThePinList() {
        open()
        // At scale 3 the map is 3456 x 2406 pixels shown at half size; a pin sits at 1.5 x its coordinates x 3.
        assertEquals(listOf("Main Hall@945,698", "Room A@338,1170", "Terrace@1755,270"), markers())
        val spinner = view.findViewById<Spinner>(R.id.spinner1)
        assertEquals(listOf("All locations", "Main Hall", "Room A", "Terrace"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        val list = view.findViewById<RecyclerView>(R.id.rv_locations)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(listOf("Main Hall", "Room A", "Terrace"), AppRun.rows(list, R.id.tv_location_name))
    }

    @Test
    fun aPinPickedInTheSpinnerIsCentredBouncedAndNamedOnOneMap() {
        open()
        // Position 0 of the spinner is "All locations", so position 1 is the first pin.
        view.findViewById<Spinner>(R.id.spinner1).setSelection(1)
        picked("Main Hall")
        waitFor("centred") { centred("Main Hall") }
        // Picking a pin must not add a second map or duplicate markers.
        assertEquals(1, find(view) { it is TileView }.size)
        assertEquals(3, markers().size)
    }

    @Test
    fun aPinTappedInTheListIsShown() {
        open()
        AppRun.row(view.findViewById(R.id.rv_locations), R.id.tv_location_name, "Terrace").findViewById<View>(R.id.tv_location_name).performClick()
        picked("Terrace")
        // Once a pin is tapped in the list, the list is hidden with GONE, not just made invisible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.rv_locations).visibility)
    }

    @Test
    fun aSessionsLocationOpensTheMapOnItsPin() {
        val activity = AppRun.openMain()
        AppRun.menu(activity, 2)
        val frame = { id: Int -> activity.supportFragmentManager.findFragmentById(id) as Fragment? }
        val agenda = { frame(R.id.frameLayout)?.view?.findViewById<RecyclerView>(R.id.rv_agenda) }
        waitFor("agenda") { agenda()?.let { AppRun.rows(it, R.id.tv_session_name).isNotEmpty() } == true }
        // The agenda's outer rows are days, each with an inner rv_agenda list. The session is
        // tapped in whichever day holds it.
        val days = (0 until agenda()!!.childCount).map { agenda()!!.getChildAt(it).findViewById<RecyclerView>(R.id.rv_agenda) }
        AppRun.row(days.first { "Data in Practice" in AppRun.rows(it, R.id.tv_agenda_name) }, R.id.tv_agenda_name, "Data in Practice").performClick()
        waitFor("detail") { (frame(R.id.fullframeLayout) as? AgendaDetailFragment)?.view != null }
        frame(R.id.fullframeLayout)!!.requireView().findViewById<View>(R.id.tv_location).performClick()
        // The map from a session opens in fullframeLayout over the agenda detail, not in the
        // drawer frame. So the view under test is taken from there.
        waitFor("map") { (frame(R.id.fullframeLayout) as? MapFragment)?.view != null }
        view = frame(R.id.fullframeLayout)!!.requireView()
        picked("Room A")
        assertEquals(3, markers().size)
    }
}
