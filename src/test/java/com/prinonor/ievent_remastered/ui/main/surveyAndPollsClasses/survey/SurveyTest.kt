/*
 * Drives Surveys (drawer item 12) in Robolectric against a backend started once for the class.
 * Each test signs in a fresh attendee and opens MainActivity. It then reaches a survey through the
 * list, through a simulated push message, or by placing SurveyQuestionFragment directly.
 * QuestionRun answers and submits each question, reading the screen from fullframeLayout. Results
 * are checked in the recorded answers and in the list shown afterwards. onDisk runs Room work off
 * the main thread and blocks until it ends, so a survey can be marked started before it is opened.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.notify.FragmentNavigator
import com.google.firebase.FirebaseApp
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.fcm.MyFirebaseMessagingService
import com.prinonor.ievent_remastered.models.SurveyStarted
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun.pick
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun.submit
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.QuestionRun.text
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment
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
import org.robolectric.shadows.ShadowAlertDialog

/** Surveys (menu 12): the list, the cover page, answering, over the stand-in. Question helpers: QuestionRun (issue 18). */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var activity: MainActivity
    /**
     * A new id per test instance keeps one test's submitted survey from hiding it from the next.
     */
    private val me = (System.nanoTime() % 1_000_000).toInt() + 1000

    @After fun close() { AppRun.end() }

    private fun list() = activity.findViewById<RecyclerView>(R.id.rv_polls)
    /**
     * Survey rows use R.id.title, not the poll layout's title_text, though the list id is shared.
     */
    private fun titles() = list()?.let { rows(it, R.id.title) } ?: emptyList()
    /**
     * Survey screens open in fullframeLayout; this is null while nothing is there.
     */
    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout)
    private fun question() = (top() as? SurveyQuestionFragment)?.view
    private fun waitQuestion(text: String) = QuestionRun.waitQuestion(text) { question() }

    private fun openSurveys() {
        AppRun.signIn(me, "me$me@example.com")
        activity = AppRun.openMain()
        AppRun.menu(activity, 12)
        waitFor("surveys") { titles().isNotEmpty() }
    }

    private fun open(title: String) = AppRun.row(list(), R.id.title, title).performClick()

    /** Room refuses the main thread. */
    private fun onDisk(work: () -> Unit) = Thread(work).apply { start(); join() }

    @Test
    fun theOpenSurveysShow() {
        openSurveys()
        assertEquals(listOf("Event feedback", "Workshop feedback"), titles())
    }

    @Test
    fun aSurveyNotStartedOpensOnItsQuestions() {
        openSurveys()
        open("Workshop feedback")
        waitQuestion("Was the pace right?")
    }

    @Test
    fun aStartedSurveyOpensOnItsCoverPageAndGetStartedOpensTheQuestions() {
        openSurveys()
        // With this row stored for survey 41, opening it shows the cover page instead of going
        // straight to the questions.
        onDisk { AppRun.app.appDatabase.surveyStartedDao().insert(SurveyStarted("41", true)) }
        open("Event feedback")
        waitFor("cover page") { (top() as? SurveyStartedFragment)?.view != null }
        val cover = top()!!.requireView()
        assertEquals("Tell us how the meeting went.", text(cover, R.id.survey_started_description))
        assertEquals("Host Association", text(cover, R.id.survey_started_name))
        // The cover shows the event image and hides its title view.
        assertEquals(View.VISIBLE, cover.findViewById<View>(R.id.survey_started_event_image).visibility)
        assertEquals(View.GONE, cover.findViewById<View>(R.id.survey_started_title).visibility)
        cover.findViewById<View>(R.id.btn_survey_get_started).performClick()
        waitQuestion("Overall, how was the meeting?")
    }

    @Test
    fun eachQuestionTypeTakesAnAnswerAndTheLastSubmitsTheSurvey() {
        openSurveys()
        open("Event feedback")
        waitQuestion("Overall, how was the meeting?")
        // The four questions cover a single choice, a multiple choice, a point on a range and free
        // text, each submitted before the next appears.
        pick(question()!!, "Good")
        submit(question()!!)
        waitQuestion("Which days did you attend?")
        pick(question()!!, "Day 1")
        pick(question()!!, "Day 3")
        submit(question()!!)
        waitQuestion("Rate the venue from 1 to 5")
        pick(question()!!, "4")
        submit(question()!!)
        waitQuestion("Anything else?")
        QuestionRun.type(question()!!, "Great venue")
        submit(question()!!)
        val done = QuestionRun.thankYou()
        // Choice answers are stored as option ids joined by commas and the text answer as its
        // text, e.g. the range pick "4" is recorded as 4134.
        assertEquals(mapOf("411" to "4112", "412" to "4121,4123", "413" to "4134", "414" to "Great venue"),
            QuestionRun.answers("survey", "41", "a:$me"))
        done.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, the list reloads without the submitted survey.
        waitFor("back on the list without the survey") { question() == null && titles() == listOf("Workshop feedback") }
    }

    // Slip: a survey opened from a push gets its survey from the stand-in, and moving on read the survey it was opened with.
    @Test
    fun aSurveyPushOpensItsQuestionsAndAnAnswerMovesOn() {
        AppRun.signIn(me, "me$me@example.com")
        activity = AppRun.openMain()
        // Firebase must be initialized before the messaging service is created and handles the
        // intent.
        FirebaseApp.initializeApp(AppRun.app)
        // handleIntent with a RECEIVE intent and these extras makes the service treat it as an
        // incoming push for survey 42.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "s1").putExtra("type", "survey").putExtra("body", "Tell us about the workshop")
            .putExtra("data", "{\"type\":\"survey\",\"surveyId\":\"42\"}"))
        // The push shows a dialog titled Instant Survey; its positive button opens the survey.
        waitFor("push dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Instant Survey" } == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Searches every fragment, not one container, to find the opened question screen.
        val opened = { activity.supportFragmentManager.fragments.firstOrNull { it is SurveyQuestionFragment }?.view }
        QuestionRun.waitQuestion("Was the pace right?", opened)
        pick(opened()!!, "Yes")
        submit(opened()!!)
        // Moving on must reach survey 42's second question, shown in fullframeLayout.
        waitQuestion("What should we add?")
    }

    // Slip: leaving the questions read the first back stack entry, which throws when there is none.
    @Test
    fun leavingTheQuestionsWithAnEmptyBackStackDoesNotThrow() {
        AppRun.signIn(me, "me$me@example.com")
        activity = AppRun.openMain()
        // Pops every entry, so the back stack is empty when the questions are left.
        activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        FragmentNavigator.replaceFragment(activity, SurveyQuestionFragment.newInstance("42", null, 0, "Surveys", false, false),
            R.id.fullframeLayout, false, false)
        waitQuestion("Was the pace right?")
        question()!!.findViewById<View>(R.id.back_btn).performClick()
        // With nothing to go back to, leaving the questions finishes the activity instead of
        // throwing.
        assertTrue(activity.isFinishing)
    }
}
