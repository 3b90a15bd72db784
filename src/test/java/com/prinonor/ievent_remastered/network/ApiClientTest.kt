/*
 * Talks to EventBackend with a bare OkHttpClient, not the app's client, to check that posted data
 * changes what the backend later returns. The posts cover poll unlocks and answers, survey
 * answers, logins, device registrations, invites and tracking events. call posts a form or a JSON
 * body, with JSON replacing the form if both are given, and returns the status with the parsed
 * body. get also requires status 200, while fn reads from the functions URL without checking the
 * status. Each test starts a new backend from the same data file.
 */
package com.prinonor.ievent_remastered.network

import android.app.Application
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.*
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.EventBackend
import java.io.File

/**
 * What is posted to the event backend stand-in changes its later answers. (Each read through ApiClient and
 * its parse into the app's models are shown by the repository tests, e.g. CachedRepositoriesTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    private lateinit var backend: EventBackend
    /**
     * A default client with no interceptors, so no auth headers are sent.
     */
    private val http = OkHttpClient()

    @Before
    fun startBackend() {
        backend = EventBackend(File("stubs/server/event-45.json")).start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun call(url: String, form: Map<String, String>? = null, json: Any? = null): Pair<Int, JSONObject> {
        val builder = Request.Builder().url(url)
        if (form != null) builder.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        if (json != null) builder.post(RequestBody.create(MediaType.parse("application/json"), NetworkUtils.toJson(json)))
        // use closes the response. The body is parsed as a JSON object, so every path called here
        // must answer with an object, error answers included.
        http.newCall(builder.build()).execute().use { return it.code() to JSONObject(it.body()!!.string()) }
    }

    private fun <T> get(path: String, type: Class<T>): T {
        val (code, json) = call(backend.backendUrl() + path)
        // The path is the assertion message, so a failure names the request.
        assertEquals(path, 200, code)
        return NetworkUtils.fromJson(json, type)
    }

    /**
     * Parses whatever the status is; used where a normal answer is expected.
     */
    private fun <T> fn(path: String, type: Class<T>): T = NetworkUtils.fromJson(call(backend.functionsUrl() + path).second, type)

    @Test
    fun answersAndUnlocksChangeWhatTheUserIsOffered() {
        fun polls(user: String) = fn("polls/45?$user", PollsResponse::class.java).data!!
        // Before any answer, attendee 11 sees all three polls, and poll 32 is locked.
        assertEquals(listOf("31", "32", "33"), polls("attendee_id=11").map { it.pollId })
        assertFalse(polls("attendee_id=11").first { it.pollId == "32" }.unlock!!)

        // Unlocks are per attendee: afterwards 11 sees poll 32 unlocked but 12 does not.
        call(backend.functionsUrl() + "poll_unlock/45/32", form = mapOf("attendee_id" to "11", "isUnlocked" to "true"))
        assertTrue(fn("polls/45/32?attendee_id=11", SinglePollResponse::class.java).data!!.unlock!!)
        assertFalse(fn("polls/45/32?attendee_id=12", SinglePollResponse::class.java).data!!.unlock!!)

        // One submission answers question 312 and, through questionsToSubmit, question 311 of poll
        // 31, for device dev-1 and attendee 11.
        val answer = SubmitAnswerHelper(pollId = "31", uId = "dev-1", aId = "11", questionId = "312", answerIds = listOf("3121"),
            questionsToSubmit = listOf(QuestionsItem(answerIds = listOf("3111"), questionId = "311", pollId = "31")))
        assertEquals(200, call(backend.functionsUrl() + "polls/submit_answer/45", json = answer).first)
        // Poll 31 then drops out of the list both by attendee id and by udid but stays for
        // attendee 12, and reading it directly gives 422 with this message.
        assertEquals(listOf("32", "33"), polls("attendee_id=11").map { it.pollId })
        assertEquals(listOf("32", "33"), polls("udid=dev-1").map { it.pollId })
        assertEquals(3, polls("attendee_id=12").size)
        val (code, error) = call(backend.functionsUrl() + "polls/45/31?attendee_id=11")
        assertEquals(422, code)
        assertEquals("You have already answered this poll", error.getJSONArray("errors").getJSONObject(0).getString("message"))

        // A survey answer from dev-2 with an empty attendee id; afterwards survey 41 leaves
        // dev-2's list and reading it by udid gives 422.
        call(backend.functionsUrl() + "survey/submit_answer/45", json = SubmitAnswerHelper(surveyId = "41", uId = "dev-2", aId = "",
            questionsToSubmit = listOf(QuestionsItem(answerIds = listOf("4221"), questionId = "414", text = "More coffee"))))
        assertEquals(listOf("42"), get("api/v1/survey/all?limit=7&pagination=1&page=1&event_id=45&udid=dev-2", SurveyResponse::class.java).data!!.map { it.surveyId })
        assertEquals(422, call(backend.functionsUrl() + "survey/45/41?udid=dev-2").first)
    }

    @Test
    fun loginAndDeviceRegistrationShowInLaterReads() {
        val check = "api/v1/attendee/check?event_id=45&search=new@guest.example&udid=dev-3"
        // An unknown e-mail gives 404 with the text under error.message.
        val (code, error) = call(backend.backendUrl() + check)
        assertEquals(404, code)
        assertEquals("Attendee not found", error.getJSONObject("error").getString("message"))

        call(backend.backendUrl() + "api/v1/user/login", form = mapOf("email" to "new@guest.example", "name" to "New Guest",
            "linkedin_id" to "li-9", "udid" to "dev-3", "is_normal_user" to "0", "attendee_id" to "0", "is_push_enable" to "0", "event_id" to "45"))
        // After a login with attendee_id 0, the same check finds the address but reports it
        // unverified.
        assertEquals("no", get(check, CheckAttendeeResponse::class.java).data!!.isVerified)

        call(backend.backendUrl() + "api/v1/user/login", form = mapOf("email" to "tom@members.example", "linkedin_id" to "li-12",
            "udid" to "dev-4", "attendee_id" to "12", "event_id" to "45"))
        // Index 1 of the list sorted by last name ascending is expected to be Tom, whose row now
        // carries the login's LinkedIn id and udid.
        val tom = get("api/v1/attendee/list?enable=0&event_id=45&sort_by=last_name&order_by=ASC", AttendeesResponse::class.java).data[1]
        assertEquals("li-12" to "dev-4", tom.linkedinId to tom.udid)
        // The upper-case address still finds attendee 12, so the search ignores case.
        assertEquals("12", get("api/v1/attendee/check?event_id=45&search=TOM@members.example&udid=dev-4", CheckAttendeeResponse::class.java).data!!.attendeeId)

        call(backend.backendUrl() + "api/v1/appuser/add", form = mapOf("type" to "appuser/add", "udid" to "dev-4", "event_id" to "45", "is_android" to "1", "device_token" to "tok"))
        // A GET on the same path lists what was posted, which is how registrations, invites and
        // tracking events are read back here.
        assertEquals("tok", call(backend.backendUrl() + "api/v1/appuser/add?event_id=45").second.getJSONArray("data").getJSONObject(0).getString("device_token"))
        call(backend.backendUrl() + "api/v1/attendee/invite", form = mapOf("emails" to "a@x.example,b@x.example", "event_id" to "45"))
        // The comma-separated list counts as two invites.
        assertEquals(2, call(backend.backendUrl() + "api/v1/attendee/invite?event_id=45").second.getJSONArray("data").length())
        call(backend.backendUrl() + "reporting/itrack.php", json = mapOf("data" to listOf(mapOf("event_id" to "45", "tracking_type" to "view", "udid" to "dev-4"))))
        assertEquals("view", call(backend.backendUrl() + "reporting/itrack.php").second.getJSONArray("data").getJSONObject(0).getString("tracking_type"))
    }

    @Test
    fun unknownIdsGiveTheErrorsTheClientReads() {
        for (url in listOf(backend.backendUrl() + "api/v1/session/get-session-object?event_id=45&session_id=999",
                backend.backendUrl() + "api/v1/hotel/information?event_id=46", backend.functionsUrl() + "polls/45/999?udid=d",
                backend.functionsUrl() + "survey/45/999?udid=d")) {
            val (code, error) = call(url)
            assertEquals(url, 404, code)
            // Unknown sessions, hotel info for another event, polls and surveys share one error
            // shape: 404 with text under error.message.
            assertTrue(error.getJSONObject("error").getString("message").endsWith("not found"))
        }
        // A poll list request with no attendee id or udid in the query is refused with 422.
        assertEquals(422, call(backend.functionsUrl() + "polls/45").first)
    }
}
