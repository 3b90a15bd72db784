/*
 * The survey code runs against the base class's db. One test uses the remote repository from
 * AppModule, which wraps a SurveyRepository; the other two use the local SurveyRepository or the
 * survey DAO directly. The first test seeds local surveys, fetches the list and one survey, then
 * submits answers, and checks the tables after drainDisk. The second test starts two submitAnswer
 * calls one after the other and waits until both complete. The third test inserts a survey and
 * reads it back at once.
 */
package survey.api

import android.app.Application
import app.data.RepoTestBase
import app.di.AppModule
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import survey.SurveyRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyApiTest : RepoTestBase() {

    @Test
    fun serverSurveysMergeWithPendingLocalOnesAndASentOneIsDropped() {
        val repo = AppModule().provideSurveyRemoteRepo(api, SurveyRepository(db, executors))
        // Survey 41 is seeded as pending and 99 as done before any fetch.
        db.surveyDao().insertAll(listOf(Survey(surveyId = "41", surveyStatus = "pending"), Survey(surveyId = "99", surveyStatus = "done")))

        // The fetch uses refresh false. An error comes back as a one-element list holding the
        // message, which fails the equality below.
        val shown = await<List<String>?> { done -> repo.fetchSurveyList(false, "device-1", object : SurveyApi.SurveyListCallback {
            override fun onSuccess(surveys: List<Survey>?) = done(surveys?.map { it.surveyId })
            override fun onError(message: String) = done(listOf(message))
        }) }
        // The shown list holds only the server's survey 42, and neither seeded survey appears in
        // it.
        assertEquals(listOf("42"), shown)
        drainDisk()
        // Survey 41 keeps its pending status in the table after the fetch.
        assertEquals("pending", db.surveyDao().getById("41")!!.surveyStatus)
        // Survey 42 from the server is now stored with its title.
        assertEquals("Workshop feedback", db.surveyDao().getById("42")!!.title)

        val single = await<String?> { done -> repo.fetchSurvey(false, "device-1", "41", object : SurveyApi.SurveyCallback {
            override fun onSuccess(survey: Survey) = done("shown")
            override fun onError(message: String?) = done("error: $message")
            // Validation errors are mapped to "pending", which is what fetching the pending survey
            // 41 must give.
            override fun onValidationError(message: String?) = done("pending")
        }) }
        assertEquals("pending", single)

        // Once the answers are accepted, the kept copy goes from the survey table (a poll of the same id stays).
        db.pollDao().insert(Poll(pollId = "41"))
        val sent = await<String> { done -> repo.submitAnswer(SubmitAnswerHelper(surveyId = "41", uId = "device-1"), object : SurveyApi.SubmitCallback {
            override fun onSuccess(message: String) = done("sent")
            override fun onError(message: String) = done("error: $message")
        }) }
        drainDisk()
        // Three facts are checked in one assertion: the callback reported success, survey 41 is
        // gone from its table, and poll 41 remains.
        assertEquals(listOf("sent", null, "41"), listOf(sent, db.surveyDao().getById("41")?.surveyId, db.pollDao().getById("41")?.pollId))
    }

    @Test
    fun twoQuickAnswersToOneSurveyAreBothKept() {
        // Only the local repository is used here, with no api involved.
        val local = SurveyRepository(db, executors)
        db.surveyDao().insertAll(listOf(Survey(surveyId = "41", surveyStatus = "started")))
        // This counts onComplete calls. done fires only on the second one, so await returns after
        // both answers are handled.
        var saved = 0
        await<Unit> { done -> listOf("1", "2").forEach { question ->
            local.submitAnswer(SubmitAnswerHelper(surveyId = "41", questionId = question), null, object : SurveyRepository.ActionCallback {
                override fun onComplete() { if (++saved == 2) done(Unit) }
            })
        } }
        // Both question ids are kept in order 1, 2, so neither write replaced the other.
        assertEquals(listOf("1", "2"), db.surveyDao().getById("41")!!.questionsToSubmit!!.map { it.questionId })
    }

    @Test
    fun aSurveyInsertedBeforeItIsStoredIsKept() {
        db.surveyDao().insert(Survey(surveyId = "43", title = "Venue"))
        // This read follows insert with no drainDisk between them, and it must still see the
        // title.
        assertEquals("Venue", db.surveyDao().getById("43")?.title)
    }
}
