/*
 * Defines the view and presenter roles for answering a poll one question at a time, on top of the
 * shared BaseQuestionContract roles. The presenter loads a poll, records answers or skips, and
 * submits them. The view shows the poll, the next question, loading and submitting state, and
 * errors.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract

interface QuestionsContract {
    interface View: BaseQuestionContract.View {
        fun showSubmitError(message: String)
        fun showNoPoll()
        fun getUdid(): String?
        fun setSubmitting(submitting: Boolean)
        fun setSubmitted(submitted: Boolean)
        fun setLoading(loading: Boolean)
        fun showPollError(message: String?)
        fun showPoll(poll: Poll)
        /**
         * Called when a remote submission fails, with the answer that failed and the index of its
         * question.
         */
        fun showFailedAnswer(answer: SubmitAnswerHelper, i: Int)
        /**
         * After the last question is sent, index is the question count, one past the final
         * question, so implementations must handle an out-of-range index.
         */
        fun showQuestion(pollId: String?, poll: Poll, index: Int, nextQuestion: Boolean)
    }
    interface Presenter: BaseQuestionContract.Presenter {
        fun submitPasscode(pollId: String)
        fun loadPoll(pollId: String?, poll: Poll?)

        fun sendAnswer(submitAnswerHelper: SubmitAnswerHelper, questionIndex: Int, checkNextQuestion: Boolean)
        fun sendAnalytics(analytics: Analytics)
        fun submitAnswer(i: Int, mOptionsDataList: List<OptionsItem>)
        fun skipQuestion(i: Int, mOptionsDataList: List<OptionsItem>)
    }
}
