/*
 * Defines the asynchronous poll contract: every operation except saveAnswers reports its outcome
 * through one of the nested listener interfaces instead of a return value.
 */
package app.polls

import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper

interface PollRepository {
    fun saveAnswers(data: java.util.HashMap<String, Any>, eventId: String)
    fun submitAnswer(helper: SubmitAnswerHelper, callback: AnswerListener)
    fun fetchPolls(data: java.util.HashMap<String, String>, listener: PollsListener)
    fun voteOnPoll(
        voteForPoll: Boolean,
        eventId: String,
        pollId: String,
        callback: PollVoteListener
    )
    /**
     * onPollsLoaded may receive null rather than a list, and failures arrive as plain strings.
     */
    interface PollsListener {
        fun onPollsLoaded(polls: List<Poll>?)
        fun onPollsError(error: String)
    }
    /**
     * The vote outcome messages are nullable, but onPollUpdated always receives a non-null Poll.
     */
    interface PollVoteListener {
        fun onVoteFailed(error: String?)
        fun onVoteSuccess(message: String?)
        fun onPollUpdated(poll: Poll)
    }
    interface AnswerListener {
        fun onAnswerSuccess(message: String)
        fun onAnswerError(message: String)
    }
}
