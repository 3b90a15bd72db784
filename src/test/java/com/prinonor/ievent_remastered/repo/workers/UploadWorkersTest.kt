/*
 * Runs the real app through AppRun against an EventBackend that is started once per class from a
 * JSON file, with its URLs handed over through three system properties. Two tests share
 * uploadsThenKeepsForRetry. It records once and polls until itrack.php lists the recording and the
 * local row is gone. It then stops the backend, records again, and checks that the worker is
 * re-enqueued after one attempt with the row kept. The third test stores pending poll and survey
 * answers and submits them with no active network, so WorkManager queues the submit workers. It
 * then restores a validated network and checks that each answer is posted once and removed
 * locally. Database reads go through onDisk so that Room never runs on the main thread.
 */
package com.prinonor.ievent_remastered.repo.workers

import analytics.AnalyticsDataSource
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppModule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.QuestionsItem
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.main.MainModule
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import executors.AppExecutors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.EventBackend
import survey.SurveyRepository
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.FutureTask
import app.poll.PollRepository as PollLocalRepository

/**
 * The app as it starts (IEventApp, its database, ApiClient and WorkManager) against the stand-in backend: stats rows
 * are uploaded by their workers to itrack.php, answers kept "pending" while offline are submitted once online again.
 */
@RunWith(RobolectricTestRunner::class)
class UploadWorkersTest {
    /**
     * Holds the backend for the whole class; it is lateinit because it exists only after
     * startBackend has run.
     */
    companion object {
        lateinit var backend: EventBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // start() returns the running backend, so the same object is stopped after the class
            // and restarted inside uploadsThenKeepsForRetry.
            backend = EventBackend(File("stubs/server/event-45.json")).start()
            // The three properties carry the backend's URLs; they are set before any test starts
            // the app and are removed again in stopBackend.
            System.setProperty("ievent.backend.url", backend.backendUrl())
            System.setProperty("ievent.functions.url", backend.functionsUrl())
            System.setProperty("ievent.images.url", backend.imagesUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            listOf("ievent.backend.url", "ievent.functions.url", "ievent.images.url").forEach { System.clearProperty(it) }
        }
    }

    /**
     * A getter rather than a stored value, so each use reads whatever AppRun.app is at that
     * moment, including after AppRun.end() between tests.
     */
    private val app get() = AppRun.app
    /**
     * The test's own executors, used for onDisk and for the repositories that the second and third
     * tests build by hand.
     */
    private val executors = AppExecutors()

    @After
    fun close() = AppRun.end()

    /** Room refuses the main thread: the database is used on the app's disk executor. */
    private fun <T> onDisk(work: () -> T): T = FutureTask(work).also { executors.diskIO().execute(it) }.get()

    /**
     * Counts the rows of table whose column equals value. For example, stored("Analytics",
     * "keyword", "hotel_v") is 1 while a recording waits for upload and 0 once it is removed. Only
     * value is bound as an argument; table and column go into the SQL text.
     */
    private fun stored(table: String, column: String, value: String) = onDisk {
        // COUNT(*) always yields exactly one row, so moveToFirst followed by getInt(0) reads the
        // count; use closes the cursor.
        app.appDatabase.query("SELECT COUNT(*) FROM $table WHERE $column = ?", arrayOf(value)).use { it.moveToFirst(); it.getInt(0) }
    }

    /** What the stand-in lists as posted to [url] (its GET on a POST path). */
    private fun posted(url: String): List<JsonObject> =
        JsonParser().parse(URL(url).readText()).asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    /**
     * Counts the itrack.php entries whose field is a JSON primitive equal to value. Entries that
     * lack the field, or hold an object or array there, give null and are not counted.
     */
    private fun tracked(field: String, value: String) =
        posted(backend.backendUrl() + "reporting/itrack.php").count { (it[field] as? JsonPrimitive)?.asString == value }

    /**
     * WorkManager tags each request with its worker's class name, so this lists every queued or
     * finished run of that worker; get() blocks on the returned future.
     */
    private fun works(worker: Class<*>) = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get()

    /**
     * What [record] stores is uploaded and its row removed; recorded again with the stand-in down, it stays
     * stored and its worker asks for a retry (the stand-in is started again on its port afterwards).
     */
    private fun uploadsThenKeepsForRetry(worker: Class<*>, table: String, column: String, field: String, value: String, record: () -> Unit) {
        // The first recording, made while the backend is up.
        record()
        // Both conditions must hold together: the upload reached the backend exactly once, and the
        // row was deleted afterwards.
        waitFor("uploaded and removed") { tracked(field, value) == 1 && stored(table, column, value) == 0 }

        // The port is kept so the backend can come back on the same URL the app already uses.
        val port = URL(backend.backendUrl()).port
        backend.stop()
        record()
        // ENQUEUED with runAttemptCount 1 means the single run against the stopped backend ended
        // by asking for a retry, rather than failing or succeeding.
        waitFor("retry asked") { works(worker).any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } }
        // The second recording is still in the table, so a retry would find it there.
        assertEquals(1, stored(table, column, value))
        backend.start(port)
        // Checked right after the restart: the first upload is still counted once, and the failed
        // attempt added no entry.
        assertEquals(1, tracked(field, value))
    }

    @Test
    fun hotelScreensEventIsUploadedAndRemovedOrKeptForRetry() {
        AppRun.signIn(11, "maria@members.example")
        val activity = AppRun.openMain()
        // Hotel records "hotel_v" each time it shows; offline it shows its cached copy.
        uploadsThenKeepsForRetry(UploadAnalyticsWorker::class.java, "Analytics", "keyword", "keyword", "hotel_v") {
            // Switching menu entries with the main looper run in between makes the hotel screen
            // show again, so each call of record produces a new row.
            AppRun.menu(activity, 9)
            shadowOf(Looper.getMainLooper()).idle()
            AppRun.menu(activity, 4)
        }
    }

    @Test
    fun adImpressionIsUploadedAndRemovedOrKeptForRetry() {
        // Builds the analytics repository through the app's own module method, with the test's
        // executors and the app's database and network handler.
        val analytics = MainModule.provideAnalyticsRepository(executors, app.appDatabase, app.networkHandler)
        // The local row is matched on adId and the backend entry on ad_id, both with the value
        // "2".
        uploadsThenKeepsForRetry(UploadAdvertisementWorker::class.java, "Advertisements", "adId", "ad_id", "2") {
            // as MainPresenter.trackAdvertisement records MainActivity's impression of ad 2
            analytics.saveAdvertisements(Advertisements(UUID.randomUUID().toString(), "45", "ad", "android", "udid-1", "impression", "2"),
                object : AnalyticsDataSource.Callback2 { override fun onResult(message: String) {} })
        }
    }

    @Test
    fun pendingAnswersAreSubmittedOnceEachWhenOnlineAgain() {
        val db = app.appDatabase
        // Stores one pending poll, one poll with no status and one pending survey; poll 31 is the
        // control and must still exist after the upload.
        onDisk {
            db.userProfileDao().insert(UserProfile(localizedFirstName = "Ada", attendeeStatus = null, attendeeId = 11))
            db.pollDao().insertAll(listOf(Poll(pollId = "33", pollStatus = "pending",
                questionsToSubmit = listOf(QuestionsItem(questionId = "331", answerIds = listOf("3312")))), Poll(pollId = "31")))
            db.surveyDao().insertAll(listOf(Survey(surveyId = "41", surveyStatus = "pending",
                questionsToSubmit = listOf(QuestionsItem(questionId = "414", text = "More coffee")))))
        }
        val network = app.getSystemService(ConnectivityManager::class.java)
        // The current network is kept so the same one can be restored later; setting the active
        // network to null makes the submissions below happen while offline.
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)

        // What the questions presenters send once the last answer is kept as "pending": offline, the workers get it.
        AppModule().providePollRepo(app.networkHandler, PollLocalRepository(db, executors), executors).submitAnswer(SubmitAnswerHelper(pollId = "33"),
            object : app.polls.PollRepository.AnswerListener {
                override fun onAnswerSuccess(message: String) {}
                override fun onAnswerError(message: String) {}
            })
        AppModule().provideSurveyRemoteRepo(app.networkHandler, SurveyRepository(db, executors)).submitAnswer(SubmitAnswerHelper(surveyId = "41"),
            object : survey.api.SurveyApi.SubmitCallback {
                override fun onSuccess(message: String) {}
                override fun onError(message: String) {}
            })
        val workers = listOf(SubmitPollsWorker::class.java, SubmitSurveyWorker::class.java)
        // Each worker must show exactly one work info, and it must be ENQUEUED: one queued
        // submission per worker.
        waitFor("queued") { workers.all { w -> works(w).map { it.state } == listOf(WorkInfo.State.ENQUEUED) } }

        shadowOf(network).setActiveNetworkInfo(online)
        // WorkManager's CONNECTED constraint also asks for a validated network
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, NetworkCapabilities.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build())
        // Every callback registered with the shadow is notified by hand, so listeners that are
        // waiting on the network see its capabilities change.
        shadowOf(network).networkCallbacks.forEach { it.onCapabilitiesChanged(network.activeNetwork, null) }
        // SUCCEEDED as the only state for each worker means each queued work ran and finished.
        waitFor("sent") { workers.all { w -> works(w).map { it.state } == listOf(WorkInfo.State.SUCCEEDED) } }
        // Each submit endpoint lists exactly one posted id, so every answer was sent once.
        assertEquals(listOf("33"), posted(backend.functionsUrl() + "polls/submit_answer/45").map { it["id"].asString })
        assertEquals(listOf("41"), posted(backend.functionsUrl() + "survey/submit_answer/45").map { it["id"].asString })
        // The pending poll and the survey are deleted after submission, while poll 31, which was
        // never pending, stays; hence false, true, false.
        assertEquals(listOf(false, true, false), onDisk { listOf(db.pollDao().getById("33"), db.pollDao().getById("31"), db.surveyDao().getById("41")).map { it != null } })
    }
}
