/*
 * Drives Live Polling (drawer item 11) in Robolectric against a backend started once for the
 * class. openPolls() signs in a fresh attendee unless told not to, opens MainActivity and waits
 * for poll titles. open() taps a poll, and QuestionRun then answers the QuestionsFragment shown in
 * fullframeLayout. The tests check the result in three places: what the backend recorded through
 * QuestionRun.answers, what it still offers through standIn, and what the list shows afterwards.
 * One test cuts the network to send an answer through the background worker, and the last checks
 * EventBus registration when another screen covers the list.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.banner.NetworkUtils
import com.google.gson.JsonParser
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.dialog.PasscodeDialog
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun.pick
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun.submit
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Live Polling (menu 11): the open polls, answering them question by question, locked polls, over the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PollsTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var activity: MainActivity
    /**
     * JUnit makes a new instance per test, so each test signs in under its own attendee id and
     * sees no answers saved by earlier tests on the shared backend.
     */
    private val me = (System.nanoTime() % 1_000_000).toInt() + 1000

    @After fun close() { AppRun.end() }

    /**
     * Null until the polls list is in the activity's views, which titles() handles with ?.let.
     */
    private fun list() = activity.findViewById<RecyclerView>(R.id.rv_polls)
    private fun titles() = list()?.let { rows(it, R.id.title_text) } ?: emptyList()
    /**
     * Null unless a QuestionsFragment holds fullframeLayout with a view, so waits can poll it
     * safely.
     */
    private fun question() = (activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout) as? QuestionsFragment)?.view
    private fun waitQuestion(text: String) = QuestionRun.waitQuestion(text) { question() }

    /**
     * Without sign-in the user is known only by the device id, which the passcode test relies on.
     */
    private fun openPolls(signedIn: Boolean = true) {
        if (signedIn) AppRun.signIn(me, "me$me@example.com")
        activity = AppRun.openMain()
        AppRun.menu(activity, 11)
        // Returns once the list shows at least one title, i.e. the polls have loaded.
        waitFor("polls") { titles().isNotEmpty() }
    }

    private fun open(title: String) = AppRun.row(list(), R.id.title_text, title).performClick()

    /** The stand-in's open polls for a user, as the list asks for them. */
    private fun standIn(user: String) = JsonParser().parse(URL(System.getProperty("ievent.functions.url") + "polls/45?$user").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    @Test
    fun theOpenPollsShowOneRowEach() {
        openPolls()
        assertEquals(listOf("Keynote pulse", "Lab check-in (passcode)", "Closing poll"), titles())
    }

    @Test
    fun eachAnswerMovesOnAndTheLastSubmitsThePoll() {
        openPolls()
        open("Keynote pulse")
        waitQuestion("How relevant was the keynote?")
        // The first question carries the number "1." with a trailing dot.
        assertEquals("1.", QuestionRun.text(question(), R.id.question_number_text))
        pick(question()!!, "Somewhat")
        submit(question()!!)
        waitQuestion("Which topics should come next?")
        pick(question()!!, "Policy")
        pick(question()!!, "Finance")
        submit(question()!!)
        val done = QuestionRun.thankYou()
        // Each question id maps to the picked answer ids joined by commas, e.g. both picks of
        // question 312 give "3121,3123".
        assertEquals(mapOf("311" to "3112", "312" to "3121,3123"), QuestionRun.answers("poll", "31", "a:$me"))
        // Once submitted, poll 31 is no longer offered to this attendee.
        assertFalse(standIn("attendee_id=$me").any { it["poll_id"].asString == "31" })
        done.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog closes the questions, and the list reloads without the answered
        // poll.
        waitFor("back on the list without the poll") { question() == null && titles() == listOf("Lab check-in (passcode)", "Closing poll") }
    }

    // The Skip link is shown with each question (fragment_questions must not hide skip_text).
    @Test
    fun skippingMovesOn() {
        openPolls()
        open("Keynote pulse")
        waitQuestion("How relevant was the keynote?")
        val skip = question()!!.findViewById<View>(R.id.skip_text)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        waitQuestion("Which topics should come next?")
    }

    // Slip: the unlock of a user known only by the device id was never sent.
    @Test
    fun aLockedPollRefusesAWrongPasscodeAndTheRightOneUnlocksIt() {
        // Signed out, the unlock must be recorded against the device id.
        openPolls(signedIn = false)
        open("Lab check-in (passcode)")
        // Looked up by tag each time, so it returns null once the dialog is dismissed.
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("passcode_dialog") as? PasscodeDialog
        fun enter(code: String) = dialog()!!.requireView().run {
            findViewById<EditText>(R.id.et_passcode).setText(code)
            findViewById<View>(R.id.tv_submit).performClick()
        }
        waitFor("passcode asked") { dialog()?.view != null }
        enter("1111")
        // A wrong code shows a toast and leaves the dialog open.
        assertEquals("The passcode you provided is not valid", ShadowToast.getTextOfLatestToast())
        assertNotNull(dialog())
        enter("2021")
        // The backend is queried with the same device id the app sends as udid.
        val device = "udid=" + NetworkUtils.getUUID(AppRun.app)
        waitFor("unlocked on the stand-in") { standIn(device).first { it["poll_id"].asString == "32" }["unlock"].asBoolean }
        waitQuestion("Which service needs work first?")
        // After the right code the dialog is gone and the poll's first question shows.
        assertNull(dialog())
    }

    @Test
    fun anAnswerGivenOfflineIsSubmittedByTheWorkerLater() {
        openPolls()
        open("Closing poll")
        waitQuestion("Will you attend next year?")
        val network = AppRun.app.getSystemService(ConnectivityManager::class.java)
        val online = network.activeNetworkInfo
        // Clearing the active network makes the app treat itself as offline for the submit below.
        shadowOf(network).setActiveNetworkInfo(null)
        pick(question()!!, "Maybe")
        submit(question()!!)
        // The failed submit offers a retry in a dialog titled ERROR!!, and nothing reaches the
        // backend yet.
        waitFor("retry offered") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title?.toString() == "ERROR!!" } == true }
        assertNull(QuestionRun.answers("poll", "33", "a:$me"))
        shadowOf(network).setActiveNetworkInfo(online)
        // WorkManager's CONNECTED constraint also wants a validated network.
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        // Both the stored capabilities and the registered callbacks are updated, so code that
        // reads the state and code that listens for changes both see a validated network.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, validated)
        shadowOf(network).networkCallbacks.forEach { it.onCapabilitiesChanged(network.activeNetwork, validated) }
        // The backend holds question 331 with answer 3312 only after the worker has run.
        waitFor("sent by the worker") { QuestionRun.answers("poll", "33", "a:$me") == mapOf("331" to "3312") }
    }

    // Slip: the list registered on the EventBus again whenever its view came back, and EventBus threw.
    @Test
    fun backFromAScreenOpenedOverThePollsBringsTheListViewBack() {
        openPolls()
        // Kept so its EventBus registration can be checked after it leaves the screen.
        val polls = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as PollsFragment
        AppRun.menu(activity, 12)
        waitFor("surveys") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) !is PollsFragment }
        // The list must not stay registered once another screen replaces it.
        assertFalse(EventBus.getDefault().isRegistered(polls))
        activity.onBackPressed()
        // Back goes to the first menu screen; the wait needs a view there that is not the polls
        // list.
        waitFor("first menu screen") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout).let { it != null && it !is PollsFragment && it.view != null } }
        // Returning must not register the old list again.
        assertFalse(EventBus.getDefault().isRegistered(polls))
    }
}
