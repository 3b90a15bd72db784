/*
 * Tests the poll repository from AppModule together with the local Room-backed poll store,
 * imported as PollLocalRepository. Fetched polls must be filtered against stored ones, two quick
 * answers to one poll must both be kept, and the server's acceptance or refusal of an answer must
 * reach the matching listener method. Polls are seeded directly through pollDao and the repository
 * is driven through await. drainDisk runs before reading rows the repository writes on the disk
 * executor.
 */
package app.polls

import android.app.Application
import app.data.RepoTestBase
import app.di.AppModule
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.poll.PollRepository as PollLocalRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollRepositoryTest : RepoTestBase() {

    @Test
    fun fetchedPollsSkipThoseWhoseStoredCopyIsPending() {
        val repo = AppModule().providePollRepo(api, PollLocalRepository(db, executors), executors)
        // Seeded rows: 31 is pending and 33 is done. The backend offers 31, 32 and 33, so the
        // expected result drops only 31.
        db.pollDao().insert(Poll(pollId = "31", pollStatus = "pending"))
        db.pollDao().insert(Poll(pollId = "33", pollStatus = "done"))

        val shown = await<List<String>?> { done -> repo.fetchPolls(hashMapOf("udid" to "device-1"), object : PollRepository.PollsListener {
            override fun onPollsLoaded(polls: List<Poll>?) = done(polls?.map { it.pollId })
            override fun onPollsError(error: String) = done(listOf(error))
        }) }
        assertEquals(listOf("32", "33"), shown)
        drainDisk()
        // The fetch must leave the stored pending row as it was, while the new poll 32 is stored
        // with the backend's title.
        assertEquals("pending", db.pollDao().getById("31")!!.pollStatus)
        assertEquals("Lab check-in (passcode)", db.pollDao().getById("32")!!.title)

        // The labels are uneven: only onVoteFailed yields "failed", so the assertion passes only
        // if that method is the one called.
        val vote = await<String?> { done -> repo.voteOnPoll(false, "device-1", "31", object : PollRepository.PollVoteListener {
            override fun onVoteFailed(error: String?) = done("failed")
            override fun onVoteSuccess(message: String?) = done("error: $message")
            override fun onPollUpdated(poll: Poll) = done("shown")
        }) }
        assertEquals("failed", vote)
    }

    @Test
    fun twoQuickAnswersToOnePollAreBothKept() {
        val local = PollLocalRepository(db, executors)
        db.pollDao().insert(Poll(pollId = "31"))
        // Counts completions so that await returns only after both submissions have called back,
        // whichever finishes first.
        var saved = 0
        await<Unit> { done -> listOf("1", "2").forEach { question ->
            local.submitAnswer(SubmitAnswerHelper(pollId = "31", questionId = question), null) { if (++saved == 2) done(Unit) }
        } }
        // Both answers must be in the stored list, in submission order.
        assertEquals(listOf("1", "2"), db.pollDao().getById("31")!!.questionsToSubmit!!.map { it.questionId })
    }

    @Test
    fun anAcceptedAnswerIsReportedAsSentAndARefusedOneAsAnError() {
        val repo = AppModule().providePollRepo(api, PollLocalRepository(db, executors), executors)
        db.pollDao().insertAll(listOf(Poll(pollId = "31"), Poll(pollId = "99")))
        // Each id is submitted and awaited in turn; the backend knows poll 31 but not 99.
        val results = listOf("31", "99").map { id -> await<String> { done -> repo.submitAnswer(SubmitAnswerHelper(pollId = id, uId = "device-1"), object : PollRepository.AnswerListener {
            override fun onAnswerSuccess(message: String) = done("sent: $message")
            override fun onAnswerError(message: String) = done("error: $message")
        }) } }
        drainDisk()
        assertEquals(listOf("sent: Answer submitted", "error: Poll not found"), results)
        // The accepted answer removes stored poll 31, while the row of refused poll 99 stays.
        assertEquals(listOf(null, "99"), listOf("31", "99").map { db.pollDao().getById(it)?.pollId })
    }
}
