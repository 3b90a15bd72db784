/*
 * Drives the poll question flow and keeps the current poll and the user's identity between calls.
 * A user is identified by attendee id when it is positive; otherwise the view's udid is used.
 * loadPoll either shows a supplied poll or resolves the identity and asks the polls repository for
 * the poll. Each answer or skip is saved through the local poll repository and the view moves to
 * the next question. On the last question the answer is marked "pending", saved locally, and only
 * then submitted remotely by sendAnswer. attachView must come first, because every path
 * dereferences the lateinit view.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions

import android.text.TextUtils
import analytics.AnalyticsDataSource
import app.poll.PollRepository as PollLocalRepository
import app.polls.PollRepository
import app.user.UserRepository
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract

class QuestionsPresenter(
    mPollsRepo: PollRepository,
    mAnalyticsRepo: AnalyticsDataSource,
    mLinkedInLocalRepository: UserRepository,
    mPollLocalRepo: PollLocalRepository
) : QuestionsContract.Presenter {

    /**
     * Set only through attachView or setView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: QuestionsContract.View
    private val pollsRepo = mPollsRepo
    private var analyticsRepo = mAnalyticsRepo
    private var linkedInLocalRepository = mLinkedInLocalRepository
    private val pollLocalRepo = mPollLocalRepo
    /**
     * loadPoll and the vote callbacks write this poll, and the submit and skip methods read it;
     * those methods do nothing while it is null.
     */
    private var currentPoll: Poll?=null
    private var isAttendee = false
    private var userIdentifier = ""
    /**
     * Cached only when an attendee is found while sending an answer; once set, sendAnswer skips
     * the user lookup.
     */
    private var currentUser: UserProfile? = null

    override fun attachView(view: BaseQuestionContract.View) {
        // A view that does not implement QuestionsContract.View is ignored, which leaves view
        // unset.
        if (view is QuestionsContract.View) {
            setView(view)
        }
    }

    /**
     * Any non-zero attendee id counts as an attendee here, whereas loadPoll requires a positive
     * id; everyone else is sent by udid.
     */
    override fun submitPasscode(pollId: String) {
        val submitBody = hashMapOf<String, Any>()
        linkedInLocalRepository.fetchCurrentUser(object : UserRepository.UserCallback {
            override fun onUser(user: UserProfile) {
                if (user.attendeeId != 0) {
                    submitBody["attendee_id"] = user.attendeeId.toString()
                    submitBody["isUnlocked"] = "true"

                    pollsRepo.saveAnswers(submitBody, pollId)

                } else {
                    // The view must return a non-null udid, or this line throws a
                    // NullPointerException.
                    val udid = view.getUdid()!!

                    submitBody["udid"] = udid
                    pollsRepo.saveAnswers(submitBody, pollId)
                }
            }

            override fun onEmpty() {
                val udid = view.getUdid()!!

                submitBody["udid"] = udid
                pollsRepo.saveAnswers(submitBody, pollId)
            }
        })
    }

    /**
     * Both branches end with setLoading(false): a supplied poll does so immediately, and a fetched
     * poll does so in submitWithParams' callbacks.
     */
    override fun loadPoll(pollId: String?, poll: Poll?) {
        getView().setLoading(true)
        if (poll == null) {
            currentPoll = poll

            val submitBody = hashMapOf<String, String>()

            linkedInLocalRepository.fetchCurrentUser(object : UserRepository.UserCallback {
                override fun onUser(user: UserProfile) {
                    if (user.attendeeId > 0) {
                        // voteOnPoll reads identity from isAttendee and userIdentifier, so both
                        // must be assigned before submitWithParams runs.
                        isAttendee = true
                        submitBody["attendee_id"] = user.attendeeId.toString()
                        userIdentifier = user.attendeeId.toString()
                        submitWithParams(submitBody, pollId)

                    } else {
                        isAttendee = false
                        val udid = view.getUdid()!!

                        submitBody["udid"] = udid

                        userIdentifier = view.getUdid()!!

                        submitWithParams(submitBody, pollId)
                    }
                }

                override fun onEmpty() {

                    isAttendee = false
                    val udid = view.getUdid()!!

                    submitBody["udid"] = udid

                    userIdentifier = view.getUdid()!!

                    submitWithParams(submitBody, pollId)
                }
            })
        } else {
            getView().setLoading(false)
            currentPoll = poll
            view.showPoll(poll)
        }
    }

    /**
     * pollId must be non-null. A plain success message means there is no poll to show. An updated
     * poll replaces currentPoll and is displayed.
     */
    private fun submitWithParams(submitBody: HashMap<String, String>, pollId: String?) {

        pollsRepo.voteOnPoll(isAttendee, userIdentifier, pollId!!, object : PollRepository.PollVoteListener {
            override fun onVoteFailed(errorMessage: String?) {
                getView().setLoading(false)
                view.showPollError(errorMessage)
            }

            override fun onVoteSuccess(msg: String?) {
                getView().setLoading(false)
                view.showNoPoll()
            }

            override fun onPollUpdated(poll: Poll) {
                getView().setLoading(false)
                currentPoll = poll
                view.showPoll(poll)
            }
        })
    }

    /**
     * These input callbacks forward straight to the view and keep no state.
     */
    override fun onAnswerChanged(i: Int, text: String) {
        view.showAnswer(i, text)
    }

    override fun onOptionSelected(i: Int) {
        view.highlightOption(i)
    }

    override fun onOptionChecked(index: Int, isChecked: Boolean) {
        view.setOptionChecked(index, isChecked)
    }

    /**
     * For an attendee, the user is cached and aId is set. Otherwise uId is the udid, and a null
     * udid becomes the string "null" through toString instead of throwing.
     */
    private fun fetchCurrentUserForAnswer(answer: SubmitAnswerHelper, answerListener: PollRepository.AnswerListener) {
        linkedInLocalRepository.fetchCurrentUser(object : UserRepository.UserCallback {

            override fun onUser(user: UserProfile) {
                if (user.attendeeId > 0) {
                    currentUser = user
                    answer.aId = currentUser?.attendeeId.toString()
                    answerListener.let { pollsRepo.submitAnswer(answer, it) }
                } else {
                    answer.uId = view.getUdid().toString()
                    pollsRepo.submitAnswer(answer, answerListener)
                }
            }

            override fun onEmpty() {
                answer.uId = view.getUdid().toString()
                pollsRepo.submitAnswer(answer, answerListener)
            }
        })
    }

    override fun start() {}

    override fun sendAnalytics(analytics: Analytics) {
        analyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {

            }
        })
    }

    fun getView() = view

    fun getPollsRepo() = pollsRepo

    fun setView(view1: QuestionsContract.View) {
        view = view1
    }

    fun getCurrentPoll(): Poll? {
        return currentPoll
    }

    fun setCurrentPoll(poll: Poll?) {
        currentPoll = poll
    }

    /**
     * These setters overwrite the identity fields that submitWithParams passes to voteOnPoll.
     */
    fun setAttendee(b: Boolean) {
        isAttendee = b
    }

    fun setUserIdentifier(ident: String) {
        userIdentifier = ident
    }

    /**
     * Collects the ids of checked options in list order; for example, A and C checked with B
     * unchecked gives [A, C]. If several checked options carry text, the last one's text is kept.
     */
    override fun submitAnswer(currentQuesIndex: Int, newList: List<OptionsItem>) {
        val submitAnswerHelper = SubmitAnswerHelper()

        if (currentPoll != null) {
            val answerList = mutableListOf<String>()
            newList.forEach {
                if (it.isOptionChecked) {
                    answerList.add(it.id)

                    if (it.answerText != null && !TextUtils.isEmpty(it.answerText)) {
                        submitAnswerHelper.text = it.answerText.toString()
                    }
                }
            }

            submitAnswerHelper.pollId = currentPoll!!.pollId
            // get throws if the index is past the end of a non-null list; a null list yields the
            // string "null".
            submitAnswerHelper.questionId = currentPoll!!.questionData?.get(currentQuesIndex)?.questionId.toString()
            submitAnswerHelper.answerIds = answerList
            submitAnswerHelper.currentQuesIndex = currentQuesIndex

            val currentQuestion = currentPoll!!.questionData?.getOrNull(currentQuesIndex)

            // With three questions, index 1 finds index 2, so this is true; index 2 finds nothing,
            // so it is the last question.
            val hasNextQuestion = currentPoll!!.questionData?.getOrNull(currentQuesIndex + 1) != null

            // For a middle question, the view advances before the local save, and the save
            // callback does nothing. An empty selection flags the poll as having a skipped
            // question.
            if (hasNextQuestion) {

                if (answerList.isEmpty()) {
                    currentPoll?.isAnyQuestionSkip = true
                }
                view.showQuestion(currentPoll?.pollId, currentPoll!!, currentQuesIndex + 1, false)
                pollLocalRepo.submitAnswer(submitAnswerHelper, currentPoll?.questionData) {

                }
            } else {
                // The last answer is submitted remotely only after the local save completes, so
                // the stored record exists before sendAnswer runs.
                submitAnswerHelper.status = "pending"
                pollLocalRepo.submitAnswer(submitAnswerHelper, currentPoll!!.questionData) {
                    sendAnswer(submitAnswerHelper, currentQuesIndex, true)
                }
            }
        }
    }

    /**
     * A skip is recorded as the single answer id "skip".
     */
    override fun skipQuestion(currentQuestionIndex: Int, newList: List<OptionsItem>) {

        if (currentPoll != null) {
            val submitAnswerHelper = SubmitAnswerHelper()

            val answerList = mutableListOf<String>()

            answerList.add(0, "skip")

            submitAnswerHelper.pollId = currentPoll!!.pollId.toString()
            submitAnswerHelper.questionId = currentPoll?.questionData?.get(currentQuestionIndex)?.questionId.toString()
            submitAnswerHelper.answerIds = answerList
            submitAnswerHelper.currentQuesIndex = currentQuestionIndex

            // For descriptive questions (type matched ignoring case), the text is also "skip". The
            // !! throws if the question list or the type is null.
            if (currentPoll?.questionData?.get(currentQuestionIndex)?.type?.equals("descriptive", true)!!) {
                submitAnswerHelper.text = "skip"
            }

            val currentQuestion = currentPoll!!.questionData?.getOrNull(currentQuestionIndex)

            val hasNextQuestion = currentPoll!!.questionData?.getOrNull(currentQuestionIndex + 1) != null


            if (hasNextQuestion) {

                // Unlike submitAnswer, the local save is issued before the view advances, and
                // every skip sets the flag.
                pollLocalRepo.submitAnswer(submitAnswerHelper, currentPoll!!.questionData) {
                }
                currentPoll?.isAnyQuestionSkip = true
                view.showQuestion(currentPoll?.pollId, currentPoll!!, currentQuestionIndex + 1, false)
            } else {
                submitAnswerHelper.status = "pending"
                pollLocalRepo.submitAnswer(submitAnswerHelper, currentPoll!!.questionData) {
                    // Passing false means the submitting indicator is not turned on for a skipped
                    // last question.
                    sendAnswer(submitAnswerHelper, currentQuestionIndex, false)

                }
            }
        }
    }

    /**
     * Clears both ids, so identity comes only from currentUser or a fresh lookup.
     * checkNextQuestion controls only setSubmitting(true).
     */
    override fun sendAnswer(submitAnswerHelper: SubmitAnswerHelper, questionIndex: Int, checkNextQuestion: Boolean) {
        submitAnswerHelper.uId = ""
        submitAnswerHelper.aId = ""

        if (checkNextQuestion)
            getView().setSubmitting(true)

        val answerListener = object : PollRepository.AnswerListener {
            override fun onAnswerSuccess(message: String) {
                // Results that arrive after the view is no longer active are dropped.
                if (view.isActive()) {
                    view.setSubmitting(false)
                    view.setSubmitted(true)

                    val currentQuestion = currentPoll!!.questionData?.getOrNull(questionIndex)

                    // This moves to questionIndex + 1, which is one past the end when the last
                    // question was sent.
                    view.showQuestion(currentPoll?.pollId, currentPoll!!, questionIndex + 1, false)
                }
            }

            override fun onAnswerError(message: String) {
                if (view.isActive()) {
                    // Even on failure, the view is marked submitted after receiving the failed
                    // answer.
                    view.showFailedAnswer(submitAnswerHelper, questionIndex)

                    view.setSubmitting(false)
                    view.setSubmitted(true)

                    view.showSubmitError(message)
                }
            }
        }

        // currentUser is cached only for attendees, so this cached branch always submits by
        // attendee id.
        if (currentUser == null) {
            fetchCurrentUserForAnswer(submitAnswerHelper, answerListener)
        } else {
            submitAnswerHelper.aId = currentUser?.attendeeId.toString()
            pollsRepo.submitAnswer(submitAnswerHelper, answerListener)
        }
    }
}
