/*
 * Drives the speakers screen in Robolectric against a backend started once for the class, whose
 * data the class setup edits so that one advisory-board member is left with no session. Each test
 * opens MainActivity through page(), which opens drawer item 1 and waits until the
 * SpeakersAdvisoryFragment view exists. It taps the advisory-board button when asked and returns
 * the matching child SpeakersFragment list once its adapter has rows. openSpeaker then taps a
 * row's photo and waits for SpeakerDetailFragment in the full-screen container, which full() reads
 * back. AppRun.end after each test and stopBackend after the class release the shared state.
 */
package com.prinonor.ievent_remastered.ui.main.speakers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersFragment
import com.prinonor.ievent_remastered.ui.main.speakers.detail.SpeakerDetailFragment
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawer item 1: speakers and advisory board pages, and a speaker's detail. */
@RunWith(RobolectricTestRunner::class)
class SpeakersTest {
    companion object {
        // Eli Novak (advisory board) loses his only session, so he has none.
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend { it.replace("\"speaker_ids\": \"3,5\"", "\"speaker_ids\": \"3\"") } }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    /**
     * Set only by page(), so full() and the tests must not touch it before page() has run.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs after every test, so each test starts from a fresh AppRun state and opens its own
     * MainActivity.
     */
    @After fun close() { AppRun.end() }

    /**
     * Detail screens are placed in fullframeLayout, apart from frameLayout where the drawer
     * screens go; returns null while nothing is there.
     */
    private fun full() = activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout)

    /** The list of page "0" (speakers) or "1" (advisory board), once it has rows. */
    private fun page(type: String): RecyclerView {
        activity = AppRun.openMain()
        AppRun.menu(activity, 1)
        lateinit var pages: SpeakersAdvisoryFragment
        // The also stores the fragment as a side effect, so pages is only assigned once a
        // SpeakersAdvisoryFragment is found, and the wait ends only when its view exists.
        waitFor("speakers screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? SpeakersAdvisoryFragment)?.also { pages = it }?.view != null
        }
        // Only "1" taps the advisory-board button; any other value stays on the speakers page.
        if (type == "1") pages.requireView().findViewById<View>(R.id.btn_advisoryBoard).performClick()
        lateinit var list: RecyclerView
        waitFor("page $type") {
            // The child manager can hold more than one SpeakersFragment, so the page is chosen by
            // argType, and the wait also needs a view and at least one adapter item, so the
            // returned list already has data.
            pages.childFragmentManager.fragments.filterIsInstance<SpeakersFragment>().firstOrNull { it.argType == type && it.view != null }
                ?.also { list = it.requireView().findViewById(R.id.rv_speakers) }?.let { (it.adapter?.itemCount ?: 0) > 0 } == true
        }
        return list
    }

    private fun openSpeaker(list: RecyclerView, position: Int): View {
        // rows lays the list out first; without it findViewHolderForAdapterPosition can return
        // null and the !! below throws.
        rows(list, R.id.speaker_name)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.img_speaker).performClick()
        // The wait needs a non-empty name, not only a view, so the caller gets the detail after
        // its data is bound.
        waitFor("speaker detail") { (full() as? SpeakerDetailFragment)?.view?.findViewById<TextView>(R.id.speaker_name)?.text?.isNotEmpty() == true }
        return full()!!.requireView()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun bothPagesListTheirPeopleWithNameTitleAndCompany() {
        val speakers = page("0")
        assertEquals(listOf("Ada Moreno", "Ben Okafor", "Chen Li"), rows(speakers, R.id.speaker_name))
        assertEquals(listOf("Chief Executive", "Board Chair", "Data Lead"), rows(speakers, R.id.speaker_designation))
        // The large top row shows the company; the grid rows below it do not.
        val top = speakers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.speaker_company)
        assertEquals("Host Association" to View.VISIBLE, top.text.toString() to top.visibility)
        // page() opens a new MainActivity, so the first one is closed before the advisory page is
        // opened.
        AppRun.closeMain()
        assertEquals(listOf("Dana Weiss", "Eli Novak"), rows(page("1"), R.id.speaker_name))
    }

    @Test
    fun aSpeakerOpensWithPhotoDescriptionAndSessionsAndASessionOpensItsDetail() {
        // Position 1 is the second speaker row, whose detail the asserts below expect.
        val detail = openSpeaker(page("0"), 1)
        assertEquals("Ben Okafor", text(detail, R.id.speaker_name))
        assertEquals("Chairs the board.", text(detail, R.id.tv_desc))
        // The photo from the stand-in replaces the placeholder resource.
        waitFor("photo") { shadowOf(detail.findViewById<ImageView>(R.id.img_speaker).drawable).createdFromResId == -1 }
        val sessions = detail.findViewById<RecyclerView>(R.id.rv_agenda)
        assertEquals(listOf("Opening Keynote", "Closing Keynote"), rows(sessions, R.id.tv_agenda_name))
        // With sessions present, the empty text stays hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.no_record_found).visibility)
        // Position 1 is the second session; its detail must carry session id 301 in its arguments.
        sessions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("session detail") { full() is AgendaDetailFragment && full()!!.view != null }
        assertEquals("301", full()!!.requireArguments().getString(AgendaDetailFragment.ARG_SESSION_ID))
    }

    @Test
    fun aSpeakerWithNoSessionsShowsTheEmptyText() {
        // The second advisory row is the member whose only session the class setup removed.
        val detail = openSpeaker(page("1"), 1)
        assertEquals("Eli Novak", text(detail, R.id.speaker_name))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.no_record_found).visibility)
        // The ?: 0 counts a list with no adapter as empty as well.
        assertEquals(0, detail.findViewById<RecyclerView>(R.id.rv_agenda).adapter?.itemCount ?: 0)
    }
}
