/*
 * Drives MainActivity's agenda, bookmarks and session detail screens against the backend AppRun
 * starts, with session 102's JSON rewritten to carry a PDF URL and a LinkedInStandIn serving the
 * LinkedIn API. The helpers read two fragment containers: frameLayout holds the list screens, and
 * fullframeLayout holds the screens opened over them, where view and text look. sessions reads the
 * nested agenda list, in which each outer row holds its own inner list of sessions; open clicks
 * one session and waits for its detail. The tests follow a detail to its speaker, the PDF viewer,
 * bookmarks, a question stored in Firestore, and the three share buttons.
 */
package com.prinonor.ievent_remastered.ui.main.agenda

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment
import com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail.AgendaViewSpeakerFragment
import com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question.AskQuestionFragment
import com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf.PDFViewerFragment
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.bookmark.BookmarksFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.linkedin.LinkedInStandIn
import app.banner.SurveyPreferences
import app.user.UserRepository
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.UserProfile
import config.AppConfig
import java.net.HttpURLConnection
import java.net.URL

/** Drawer items 2 (Agenda) and 8 (Bookmarks), a session's detail and what it leads to. */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {
    companion object {
        const val PDF = "https://docs.example/data-in-practice.pdf"
        lateinit var linkedIn: LinkedInStandIn
        // "Data in Practice" (session 102) gets a PDF.
        @JvmStatic @BeforeClass fun backend() {
            // Only the API URL is set; signInToLinkedIn gets its token by calling the OAuth
            // endpoints itself, not through the app.
            linkedIn = LinkedInStandIn(LinkedInStandIn.Member("m11", "Maria", "Silva", "maria@members.example")).start(0)
            System.setProperty("ievent.linkedin.api.url", linkedIn.apiUrl())
            // The regex finds session 102's JSON and, before the next closing bracket, its empty
            // pdf_url list; it replaces [] with a list holding PDF, while $1 keeps the text before
            // the brackets.
            AppRun.startBackend { it.replace(Regex("(\"session_id\": 102,[^\\]]*\"pdf_url\": )\\[\\]"), "$1[\"$PDF\"]") }
        }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend(); linkedIn.stop(); System.clearProperty("ievent.linkedin.api.url") }
    }

    /**
     * Set by agenda() or AppRun.openMain() in each test before any helper uses it.
     */
    private lateinit var activity: MainActivity

    @After fun close() { AppRun.end() }

    /**
     * Gives null while the container holds no fragment.
     */
    private fun frame(id: Int): Fragment? = activity.supportFragmentManager.findFragmentById(id)
    /**
     * Always looks inside fullframeLayout, so it only works while a detail-type screen is shown
     * there.
     */
    private fun view(id: Int): View = frame(R.id.fullframeLayout)!!.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * A pause of ms milliseconds of wall-clock time, using waitFor with a condition that depends
     * only on the clock.
     */
    private fun idle(ms: Long) { val end = System.currentTimeMillis() + ms; waitFor("idle") { System.currentTimeMillis() > end } }

    private fun agenda(): View {
        activity = AppRun.openMain()
        AppRun.menu(activity, 2)
        // The agenda counts as loaded once at least one session name is listed.
        waitFor("agenda") { sessions().isNotEmpty() }
        return frame(R.id.frameLayout)!!.requireView()
    }

    /** The session names of the agenda's groups, in order. */
    private fun sessions(): List<String> {
        // Gives an empty list until the agenda fragment and its view exist, so it can be polled
        // right after a menu switch.
        val list = frame(R.id.frameLayout)?.view?.findViewById<RecyclerView>(R.id.rv_agenda) ?: return emptyList()
        rows(list, R.id.tv_session_name)
        // Each outer child has its own rv_agenda; the names of all inner lists are joined in the
        // order of the outer rows.
        return (0 until list.childCount).flatMap { rows(list.getChildAt(it).findViewById(R.id.rv_agenda), R.id.tv_agenda_name) }
    }

    private fun select(root: View, spinnerId: Int, position: Int) {
        // This only selects; callers wait for the list to change afterwards.
        root.findViewById<Spinner>(spinnerId).setSelection(position)
    }

    /** Clicks a session row of the agenda (or of Bookmarks) and waits for its detail. */
    private fun open(name: String) {
        val list = frame(R.id.frameLayout)!!.requireView().findViewById<RecyclerView>(R.id.rv_agenda)
        // Bookmarks shows one flat list, while the agenda shows groups, each with an inner list.
        val inner = if (frame(R.id.frameLayout) is BookmarksFragment) listOf(list)
            else (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.rv_agenda) }
        // first throws if no inner list holds the name.
        inner.first { name in rows(it, R.id.tv_agenda_name) }.let { AppRun.row(it, R.id.tv_agenda_name, name).performClick() }
        // The detail counts as open once its view exists.
        waitFor("detail of $name") { (frame(R.id.fullframeLayout) as? AgendaDetailFragment)?.view != null }
    }

    private fun detail() = frame(R.id.fullframeLayout) as AgendaDetailFragment

    @Test
    fun theAgendaListsTheSessionsOfTheChosenDayAndType() {
        val root = agenda()
        assertEquals(listOf("Opening Keynote", "Data in Practice", "Welcome Reception"), sessions())
        select(root, R.id.spinner1, 2)      // "All Sessions", Keynote, Workshop, Networking
        waitFor("workshops") { sessions() == listOf("Data in Practice") }
        select(root, R.id.spinner1, 0)
        // spinner1 goes back to all types, then spinner2 picks the second day.
        select(root, R.id.spinner2, 1)
        waitFor("second day") { sessions() == listOf("Markets Outlook", "Member Services Lab") }
        // A retry loads the dates again; the date list keeps one entry per day.
        root.findViewById<View>(R.id.btn_retry).performClick()
        // The pause lets the reload finish before counting; 3 entries means the reload did not add
        // to the date list.
        idle(500)
        assertEquals(3, root.findViewById<Spinner>(R.id.spinner2).adapter.count)
    }

    @Test
    fun aSessionOpensWithItsDetailAndItsSpeakerAndPdfOpen() {
        agenda()
        open("Data in Practice")
        assertEquals("Data in Practice", text(R.id.tv_agenda_name))
        assertEquals("Tuesday, Oct 12, 2021, 11:00 AM - 12:30 PM", text(R.id.tv_time))
        assertEquals("Room A", text(R.id.tv_location))
        assertEquals("Hands-on analysis.", text(R.id.tv_desc))
        val speakers = view(R.id.rv_speakers) as RecyclerView
        // One speaker row that joins name, title and company, and one document row for the PDF
        // added through the rewritten JSON.
        assertEquals(listOf("Chen Li, Data Lead, Contoso"), rows(speakers, R.id.tv_speaker_name))
        assertEquals(listOf("Document Available"), rows(view(R.id.rv_docs) as RecyclerView, R.id.tv_speaker_name))
        speakers.getChildAt(0).performClick()
        // Waits for the speaker's name text, not just its view, since the name is filled in after
        // the view exists.
        waitFor("speaker") { (frame(R.id.fullframeLayout) as? AgendaViewSpeakerFragment)?.view?.findViewById<TextView>(R.id.txt_name)?.text?.isNotEmpty() == true }
        assertEquals("Chen Li", text(R.id.txt_name))
        activity.onBackPressed()
        // Back returns to a detail fragment in the full frame; the new view is awaited before the
        // document row is clicked.
        waitFor("detail again") { frame(R.id.fullframeLayout) is AgendaDetailFragment && detail().view != null }
        AppRun.row(view(R.id.rv_docs) as RecyclerView, R.id.tv_speaker_name, "Document Available").performClick()
        waitFor("pdf") { (frame(R.id.fullframeLayout) as? PDFViewerFragment)?.view != null }
        // The PDF is shown through a viewer URL that embeds the document's URL as it stands.
        assertEquals("https://docs.google.com/gview?embedded=true&url=$PDF", shadowOf(view(R.id.webView) as WebView).lastLoadedUrl)
    }

    @Test
    fun aBookmarkShowsUnderBookmarksAcrossAnAgendaReloadAndUnbookmarkingTakesItAway() {
        agenda()
        open("Data in Practice")
        view(R.id.ic_bookmark).performClick()
        // The click toggles detail().bookmarked, which is polled until it turns true.
        waitFor("bookmarked") { detail().bookmarked }
        view(R.id.back_btn).performClick()
        val list = { frame(R.id.frameLayout)?.view?.findViewById<RecyclerView>(R.id.rv_agenda) }
        // Lambdas look the fragments up again on every call, since each menu switch replaces what
        // the containers hold.
        val bookmarked = { frame(R.id.frameLayout) is BookmarksFragment && list()?.let { rows(it, R.id.tv_agenda_name) } == listOf("Data in Practice") }
        AppRun.menu(activity, 8)
        waitFor("bookmarks") { bookmarked() }
        AppRun.menu(activity, 2)                         // the agenda loads again
        waitFor("agenda again") { frame(R.id.frameLayout) is AgendaFragment && sessions().isNotEmpty() }
        // The pause lets the agenda's reload settle before returning to Bookmarks, which must
        // still list the session.
        idle(300)
        AppRun.menu(activity, 8)
        waitFor("bookmarks after the agenda") { bookmarked() }
        open("Data in Practice")
        view(R.id.ic_bookmark).performClick()
        waitFor("unbookmarked") { !detail().bookmarked }
        view(R.id.back_btn).performClick()
        // The list empties once the screen is back from the detail, and the empty-state text then
        // shows.
        waitFor("empty bookmarks") { rows(list()!!, R.id.tv_agenda_name).isEmpty() }
        val empty = frame(R.id.frameLayout)!!.requireView().findViewById<TextView>(R.id.no_record_found)
        assertEquals("No bookmarks available" to View.VISIBLE, empty.text.toString() to empty.visibility)
    }

    @Test
    fun comingBackToBookmarksFromAnotherScreenKeepsWorking() {
        activity = AppRun.openMain()
        AppRun.menu(activity, 8)
        waitFor("bookmarks") { frame(R.id.frameLayout) is BookmarksFragment }
        AppRun.menu(activity, 2)
        waitFor("agenda") { frame(R.id.frameLayout) is AgendaFragment }
        // Bookmarks first, then Agenda, then back: the back press must rebuild the Bookmarks view
        // without failing.
        activity.onBackPressed()                          // Bookmarks' view is made again on the way back
        // Any screen other than the agenda counts as having come back.
        waitFor("first screen") { frame(R.id.frameLayout) !is AgendaFragment }
    }

    @Test
    fun anEmptyQuestionIsRefusedAndOneWithTextIsStored() {
        agenda()
        open("Data in Practice")
        view(R.id.btn_ask_question).performClick()
        waitFor("ask") { (frame(R.id.fullframeLayout) as? AskQuestionFragment)?.view != null }
        // Reads the whole AskQuestion collection afresh on each call.
        val questions = { FirebaseFirestore.getInstance().collection("AskQuestion").get().result!!.documents.map { it.data } }
        view(R.id.btn_submit).performClick()
        // An empty message gets a toast, and nothing is written to Firestore.
        assertEquals("please enter your message", ShadowToast.getTextOfLatestToast())
        assertEquals(0, questions().size)
        (view(R.id.et_message) as EditText).setText("Will the slides be shared?")
        view(R.id.btn_submit).performClick()
        waitFor("stored") { questions().isNotEmpty() }
        // The first document holds event 45, session 102 and the message that was typed.
        assertEquals(listOf("45", "102", "Will the slides be shared?"), questions()[0]!!.let { listOf(it["event_id"], it["session_id"], it["message"]) })
    }

    @Test
    fun eachShareReachesItsTarget() {
        // What Android does for the app at start: INTERNET granted, facebook-core's init provider created.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.INTERNET)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${AppRun.app.packageName}.FacebookInitProvider")
        agenda()
        open("Data in Practice")
        idle(1000)                                        // the share link arrives from the backend
        val link = "microsite/45"
        view(R.id.tv_twitter).performClick()
        val tweet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tweet.action)
        // The tweet text is the session name followed by two encoded line breaks and a URL.
        assertTrue(tweet.dataString, tweet.dataString!!.startsWith("https://twitter.com/intent/tweet?text=Data+in+Practice%0A%0Ahttp"))
        // The URL ends with the microsite link, with its slash encoded as %2F.
        assertTrue(tweet.dataString!!.endsWith(link.replace("/", "%2F")))
        view(R.id.tv_fb).performClick()
        val facebook = shadowOf(activity).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        // Facebook's share dialog gets its arguments under params in the method-args bundle; the
        // link there must end with the microsite path.
        val params = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")!!.getBundle("params")!!
        assertTrue(params.getString("link")!!.endsWith(link))
        // LinkedIn without a LinkedIn sign-in: the sign-in prompt.
        view(R.id.tv_linkedin).performClick()
        // Without a LinkedIn token and profile, the LinkedIn button opens the login dialog instead
        // of posting.
        waitFor("login prompt") { activity.supportFragmentManager.findFragmentByTag("login_dialog")?.isAdded == true }
    }

    /** A token of the LinkedIn stand-in's member "m11", by the OAuth code flow, and the member's stored profile. */
    private fun signInToLinkedIn() {
        val oauth = linkedIn.oauthUrl()
        val form = "client_id=app&redirect_uri=https%3A%2F%2Fapp.example%2Fcb"
        // Requests a code without following the redirect, whose Location header carries code=...
        val auth = URL(oauth + "authorization?response_type=code&$form").openConnection() as HttpURLConnection
        auth.instanceFollowRedirects = false
        val code = Regex("code=([^&]+)").find(auth.getHeaderField("Location"))!!.groupValues[1]
        val exchange = URL(oauth + "accessToken").openConnection() as HttpURLConnection
        // doOutput makes the exchange a POST that carries the form below.
        exchange.doOutput = true
        exchange.outputStream.use { it.write("grant_type=authorization_code&code=$code&client_secret=s&$form".toByteArray()) }
        // The access token is taken from the JSON response with a regex.
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(exchange.inputStream.reader().readText())!!.groupValues[1]
        // Stored under the same preferences key that the sign-in tests read the token from.
        SurveyPreferences.getInstance(AppRun.app).putString(AppConfig.accessTokenKey, token)
        var saved = false
        AppRun.app.mLinkedInLocalRepo.saveUser(UserProfile(id = "m11", email = "maria@members.example", localizedFirstName = "Maria",
            attendeeStatus = AttendeeStatus.VERIFIED_USER.value, attendeeId = 11), object : UserRepository.DoneCallback { override fun onDone() { saved = true } })
        // saveUser reports completion through its callback; polling the flag makes sure the
        // profile is stored before the agenda opens.
        waitFor("profile saved") { saved }
    }

    @Test
    fun theLinkedInSharePostsTheSession() {
        signInToLinkedIn()
        agenda()
        open("Data in Practice")
        idle(1000)
        // Shares are counted before the click because the server keeps the shares of every test in
        // this class.
        val before = linkedIn.shares().size()
        view(R.id.tv_linkedin).performClick()
        waitFor("posted") { linkedIn.shares().size() > before }
        val posted = linkedIn.shares().last().asJsonObject
        assertEquals("Data in Practice", posted["text"].asJsonObject["text"].asString)
        // The session's microsite link must appear somewhere in the posted JSON.
        assertTrue(posted.toString().contains("microsite/45"))
    }
}
