/*
 * Stores and reads Poll records through the database's poll DAO. Every DAO call runs on the disk
 * executor, and results come back through small callback interfaces posted to the main-thread
 * executor. Saving and updating skip any poll whose status equals "pending", ignoring case.
 * submitAnswer appends one answer to a stored poll's queued questions. No method blocks its
 * caller, so results arrive only through the callbacks, after the method has already returned.
 */
package app.poll

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.QuestionDataItem
import com.prinonor.ievent_remastered.models.QuestionsItem
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import executors.AppExecutors

class PollRepository(
    private val appDatabase: AppDatabase,
    val appExecutors: AppExecutors
) {

    interface PollsCallback {
        fun onPolls(polls: List<Poll>)
        fun onEmpty()
    }

    interface PollCallback {
        fun onPoll(poll: Poll)
        fun onNotFound()
    }

    /**
     * SubmitCallback is a fun interface, so callers can pass a Kotlin lambda; the other callbacks
     * here need object expressions.
     */
    fun interface SubmitCallback {
        fun onDone()
    }

    interface SaveCallback {
        fun onDone()
    }

    /**
     * Filtering runs on the calling thread before the disk task is queued; for example, statuses
     * "closed", "PENDING" and "pending" keep only the first. onDone still fires when every poll
     * was filtered out and toSave is empty.
     */
    fun saveNonPendingPolls(polls: List<Poll>, callback: SaveCallback) {
        val toSave = ArrayList<Poll>()
        for (p in polls) {
            if (!p.pollStatus.equals("pending", true)) {
                toSave.add(p)
            }
        }
        appExecutors.diskIO().execute {
            appDatabase.pollDao().insertAll(toSave)
            appExecutors.mainThread().execute { callback.onDone() }
        }
    }

    fun getAllPolls(callback: PollsCallback) {
        appExecutors.diskIO().execute {
            val list = appDatabase.pollDao().getAll()
            appExecutors.mainThread().execute {
                // If the DAO returns null, neither callback fires; an empty list fires onEmpty,
                // and any other list goes to onPolls.
                if (list != null) {
                    if (list.isEmpty()) {
                        callback.onEmpty()
                    } else {
                        callback.onPolls(list)
                    }
                }
            }
        }
    }

    fun getPoll(pollId: String, callback: PollCallback) {
        appExecutors.diskIO().execute {
            val poll = appDatabase.pollDao().getById(pollId)
            appExecutors.mainThread().execute {
                // onNotFound fires whenever the DAO finds no poll for that id.
                if (poll != null) {
                    callback.onPoll(poll)
                } else {
                    callback.onNotFound()
                }
            }
        }
    }

    fun updatePoll(poll: Poll, callback: SaveCallback) {
        val updated = poll.copy()
        // A pending poll returns here before any disk work, and its callback never fires, so a
        // caller waiting on onDone must handle this case itself.
        if (updated.pollStatus.equals("pending", true)) {
            return
        }
        appExecutors.diskIO().execute {
            appDatabase.pollDao().insert(updated)
            appExecutors.mainThread().execute { callback.onDone() }
        }
    }

    /**
     * This reads, appends the question and writes again as one locked step on disk. If
     * pollId is null or no poll matches, nothing is saved and onDone never fires.
     */
    fun submitAnswer(
        submitAnswerHelper: SubmitAnswerHelper,
        questionDataItems: List<QuestionDataItem?>?,
        callback: SubmitCallback
    ) {
        // The answer is taken from submitAnswerHelper; questionDataItems is not read.
        appExecutors.diskIO().execute {
            // Locking on this repository instance makes submitAnswer calls on it run one at a
            // time, so two answers cannot both read the same questionsToSubmit and drop each
            // other's append.
            synchronized(this@PollRepository) {
                val current = submitAnswerHelper.pollId?.let { appDatabase.pollDao().getById(it) }
                if (current != null) {
                    val question = QuestionsItem()
                    question.answerIds = submitAnswerHelper.answerIds
                    question.questionId = submitAnswerHelper.questionId
                    // Text is set only when the helper has some; otherwise the new item keeps
                    // whatever QuestionsItem() gave it.
                    if (submitAnswerHelper.text != null) {
                        question.text = submitAnswerHelper.text
                    }

                    // The stored list is copied into a new mutable list, and an absent list starts
                    // empty; for example, two stored questions become three after the add.
                    var questions: MutableList<QuestionsItem> = ArrayList()
                    current.questionsToSubmit?.let { questions = it.toMutableList() }
                    questions.add(question)

                    // Each submit replaces the stored poll status with the helper's status
                    // rendered as text.
                    current.pollStatus = submitAnswerHelper.status.toString()
                    current.questionsToSubmit = questions
                    appDatabase.pollDao().update(current)
                    // onDone is posted only after update returns, while the lock is still held on
                    // the disk thread.
                    appExecutors.mainThread().execute { callback.onDone() }
                }
            }
        }
    }

    fun deletePoll(pollId: String?) {
        appExecutors.diskIO().execute {
            // The null check runs inside the disk task; with a null id nothing is deleted, and no
            // callback exists to report completion either way.
            if (pollId != null) {
                appDatabase.pollDao().deleteById(pollId)
            }
        }
    }
}
