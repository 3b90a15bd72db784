/*
 * Runs one survey screen. It loads a survey from a passed object, or fetches it by the current
 * attendee id or the device id. Each answer or skip becomes a SubmitAnswerHelper that is stored
 * through the local SurveyRepository while the view moves to the next question. On the last
 * question the request is marked "pending", stored locally and then sent through SurveyApi. The
 * survey, the attendee flag and id, and a cached user are shared across these paths. attachView
 * must run first, because every path uses the lateinit view.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions

import android.text.TextUtils
import analytics.AnalyticsDataSource
import survey.api.SurveyApi
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.models.QuestionDataItem
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract
import survey.SurveyRepository
import app.user.UserRepository

class SurveyQuestionPresenter(
    mSurveyRepo: SurveyApi,
    mAnalyticsRepo: AnalyticsDataSource,
    mLinkedInLocalRepository: UserRepository,
    mSurveyLocalRepo: SurveyRepository
) : SurveyQuestionContract.Presenter {
    /**
     * Set only by attachView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: SurveyQuestionContract.View
    private val surveyRepo: SurveyApi
    private var analyticsRepo: AnalyticsDataSource
    private var linkedInRepo: UserRepository
    private val surveyLocalRepo: SurveyRepository
    /**
     * Stays null until loadQuestion receives a survey or fetchSurvey succeeds. selectOptions and
     * deselectOptions do nothing while it is null.
     */
    var survey: Survey? = null
    /**
     * Cached only after a fetched user has a positive attendeeId, so later submits skip the user
     * lookup and fill aId directly.
     */
    private var currentUser: UserProfile? = null
    /**
     * fetchSurvey reads this flag and ATTENDEE_ID, so loadQuestion sets both before it calls
     * fetchSurvey. The flag is true with the attendee id when attendeeId > 0, otherwise false with
     * the view's udid.
     */
    var ATTENDEE_FLAG = false
    var ATTENDEE_ID = ""

    override fun start() {}
    override fun onAnswerChanged(position: Int, answer: String) {
        view.showAnswer(position, answer)
    }

    override fun onOptionSelected(position: Int) {
        view.highlightOption(position)
    }

    /**
     * Sends the analytics and does not wait for the result, which the callback discards.
     */
    public override fun sendAnalytics(analytics: Analytics) {
        analyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                // The result is ignored
            }
        })
    }

    /**
     * Collects the ids of the checked options. The text is taken from the checked options with
     * non-empty answerText, so a later one overwrites an earlier one.
     */
    override fun selectOptions(qId: Int, options: List<OptionsItem>) {
        val answerReq = SubmitAnswerHelper()
        if (survey != null) {
            val selectedOptionsId = ArrayList<String>()
            for (model: OptionsItem in options) {
                if (model.isOptionChecked) {
                    selectedOptionsId.add(model.id)
                    if (model.answerText != null) {
                        if (!TextUtils.isEmpty(model.answerText)) {
                            answerReq.text = model.answerText.toString()
                        }
                    }
                }
            }
            answerReq.surveyId = survey!!.surveyId
            // If questionData is null, the safe call gives null, and toString() stores the text
            // "null" as the question id.
            answerReq.questionId =
                survey!!.questionData?.get(qId)?.questionId.toString()
            answerReq.answerIds = selectedOptionsId
            answerReq.currentQuesIndex = qId
            var currentQues: QuestionDataItem? = null
            if (survey!!.questionData != null) {
                if (qId >= 0 && qId <= survey!!.questionData!!.lastIndex) {
                    currentQues = survey!!.questionData!!.get(qId)
                }
            }

            // Finds the next question to decide whether this is the last one. For example, with
            // three questions and qId 2, qId + 1 = 3 is above lastIndex 2, so nextQues stays null.
            var nextQues: QuestionDataItem? = null
            if (survey!!.questionData == null) {
                nextQues = null
            } else {
                if (qId + 1 >= 0 && qId + 1 <= survey!!.questionData!!.lastIndex) {
                    nextQues = survey!!.questionData!!.get(qId + 1)
                }
            }
            // Last question: the local store finishes first, and only its onComplete sends the
            // answer remotely. isSelected is true so the submit button is enabled.
            if (nextQues == null) {
                answerReq.status = "pending"

                surveyLocalRepo.submitAnswer(answerReq, survey!!.questionData, object : SurveyRepository.ActionCallback {
                    override fun onComplete() {
                        submitAnswer(answerReq, qId, true)
                    }
                })
            } else {
                // This flag is set only when no option of the current question was selected.
                if (selectedOptionsId.isEmpty()) {
                    survey!!.isAnyQuestionSkip = true
                }
                // Not the last question: the view moves to qId + 1 at once, without waiting for
                // the local store, whose callback does nothing.
                view.showQuestion(survey!!.surveyId!!, survey!!, qId + 1, false)
                surveyLocalRepo.submitAnswer(answerReq, survey!!.questionData, object : SurveyRepository.ActionCallback {
                    override fun onComplete() {
                    }
                })
            }
        }
    }

    /**
     * Records a skip. answerIds holds only "skip", and descriptive questions also get the text
     * "skip". Otherwise it mirrors selectOptions.
     */
    override fun deselectOptions(qId: Int, options: List<OptionsItem>) {
        if (survey != null) {
            val answerReq = SubmitAnswerHelper()
            val selectedOptionsId = ArrayList<String>()
            selectedOptionsId.add(0, "skip")
            answerReq.surveyId = survey!!.surveyId.toString()
            answerReq.questionId =
                survey!!.questionData?.get(qId)?.questionId.toString()
            answerReq.answerIds = selectedOptionsId
            answerReq.currentQuesIndex = qId
            // The trailing !! requires questionData, the item at qId and its type all to be
            // non-null. If any is null, it throws NullPointerException.
            if ((survey?.questionData?.get(qId)?.type?.equals(
                    "descriptive",
                    ignoreCase = true
                ))!!
            ) {
                answerReq.text = "skip"
            }
            var currentQues: QuestionDataItem? = null
            if (survey!!.questionData != null) {
                if (qId >= 0 && qId <= survey!!.questionData!!.lastIndex) {
                    currentQues = survey!!.questionData!!.get(qId)
                }
            }

            var nextQues: QuestionDataItem? = null
            if (survey!!.questionData == null) {
                nextQues = null
            } else {
                if (qId + 1 >= 0 && qId + 1 <= survey!!.questionData!!.lastIndex) {
                    nextQues = survey!!.questionData!!.get(qId + 1)
                }
            }
            // Last question skipped: the flow is the same as selectOptions, but isSelected is
            // false, so submitAnswer leaves the submit button as it is.
            if (nextQues == null) {
                answerReq.status = "pending"
                surveyLocalRepo.submitAnswer(answerReq, survey!!.questionData, object : SurveyRepository.ActionCallback {
                    override fun onComplete() {
                        submitAnswer(answerReq, qId, false)
                    }
                })
            } else {
                // Every skip before the last question sets this flag. A skip on the last question
                // does not.
                survey!!.isAnyQuestionSkip = true
                view.showQuestion(survey!!.surveyId!!, survey!!, qId + 1, false)
                surveyLocalRepo.submitAnswer(answerReq, survey!!.questionData, object : SurveyRepository.ActionCallback {
                    override fun onComplete() {
                    }
                })
            }
        }
    }

    /**
     * A non-null pSurvey is shown right away. With null, the survey is cleared and a user lookup
     * chooses which id fetchSurvey uses.
     */
    override fun loadQuestion(surveyId: String, pSurvey: Survey?) {
        view.setLoading(true)
        if (pSurvey == null) {
            survey = null
            val hashMap = HashMap<String, String>()
            linkedInRepo!!.fetchCurrentUser(object : UserRepository.UserCallback {
                override fun onUser(user: UserProfile) {
                    if (user.attendeeId > 0) {
                        ATTENDEE_FLAG = true
                        // The hashMap is filled here, but fetchSurvey only reads ATTENDEE_FLAG and
                        // ATTENDEE_ID.
                        hashMap["udid"] = user.attendeeId.toString()
                        ATTENDEE_ID = user.attendeeId.toString()
                        fetchSurvey(hashMap, surveyId)
                    } else {
                        ATTENDEE_FLAG = false
                        // Requires the view to return a non-null udid, otherwise !! throws.
                        hashMap["attendee_id"] = view.getUdid()!!
                        ATTENDEE_ID = view.getUdid()!!
                        fetchSurvey(hashMap, surveyId)
                    }
                }

                // No stored user is handled the same way as a user without an attendee id: the
                // lookup uses the device udid.
                override fun onEmpty() {
                    ATTENDEE_FLAG = false
                    hashMap["attendee_id"] = view.getUdid()!!
                    ATTENDEE_ID = view.getUdid()!!
                    fetchSurvey(hashMap, surveyId)
                }
            })
        } else {
            view.setLoading(false)
            survey = pSurvey
            view.showSurvey(pSurvey)
        }
    }

    override fun onOptionChecked(position: Int, isChecked: Boolean) {
        view.setOptionChecked(position, isChecked)
    }

    /**
     * Clears both ids so that only one is filled later: aId for an attendee, uId for a device.
     */
    public override fun submitAnswer(answerReq: SubmitAnswerHelper, currentQuesIndex: Int, isSelected: Boolean) {
        answerReq.uId = ""
        answerReq.aId = ""
        if (isSelected) {
            view.setSubmitEnabled(true)
        }
        // Both outcomes act only while the view reports itself active, so a closed screen is not
        // updated.
        val callback: SurveyApi.SubmitCallback = object: SurveyApi.SubmitCallback {
            override fun onSuccess(message: String) {
                if (view!!.isActive()) {
                    view.setSubmitEnabled(false)
                    view.setProgressVisible(true)
                    var currentQues: QuestionDataItem? = null
                    if (survey!!.questionData != null) {
                        if (currentQuesIndex >= 0 && currentQuesIndex <= survey!!.questionData!!.lastIndex) {
                            currentQues = survey!!.questionData!!.get(currentQuesIndex)
                        }
                    }
                    if (survey != null) {
                        if (survey!!.surveyId != null) {
                            // Moves to the question after currentQuesIndex. After the question at
                            // index 4, for example, it passes 5, even when 4 is the last index.
                            view.showQuestion(
                                survey!!.surveyId!!, survey!!, (currentQuesIndex + 1), false
                            )
                        }
                    }
                }
            }

            // On failure the view shows the same question's answer result at currentQuesIndex,
            // plus the error text, instead of moving forward.
            override fun onError(error: String) {
                if (view!!.isActive()) {
                    view.setSubmitEnabled(false)
                    view.setProgressVisible(true)
                    view.showAnswerResult(answerReq, currentQuesIndex)
                    view.showToast(error)
                }
            }
        }
        // First submit: look up the user. Only a user with a positive attendeeId is cached;
        // otherwise the device udid goes in uId.
        if (currentUser == null) {
            linkedInRepo!!.fetchCurrentUser(object : UserRepository.UserCallback {
                override fun onUser(user: UserProfile) {
                    if (user.attendeeId > 0) {
                        currentUser = user
                        answerReq.aId = currentUser!!.attendeeId.toString()
                        surveyRepo.submitAnswer(answerReq, callback)
                    } else {
                        // toString() turns a null udid into the text "null" rather than throwing.
                        answerReq.uId = view.getUdid().toString()
                        surveyRepo.submitAnswer(answerReq, callback)
                    }
                }

                override fun onEmpty() {
                    answerReq.uId = view.getUdid().toString()
                    surveyRepo.submitAnswer(answerReq, callback)
                }
            })
        } else {
            // Cached user: its attendee id is used directly, with no lookup.
            answerReq.aId = currentUser!!.attendeeId.toString()
            surveyRepo.submitAnswer(answerReq, callback)
        }
    }

    /**
     * Any other view type is ignored, which leaves view unset.
     */
    override fun attachView(view: BaseQuestionContract.View) {
        if (view is SurveyQuestionContract.View) {
            this.view = view
        }
    }

    /**
     * Each of the three outcomes turns off loading. A validation error shows its message, any
     * other error shows the empty state, and success stores the survey before showing it.
     */
    private fun fetchSurvey(hashMap: HashMap<String, String>, requiredSurveyId: String?) {
        surveyRepo.fetchSurvey(ATTENDEE_FLAG, ATTENDEE_ID, requiredSurveyId, object : SurveyApi.SurveyCallback {
            override fun onValidationError(error: String?) {
                view.setLoading(false)
                view.showMessage(error)
            }

            override fun onError(error: String?) {
                view.setLoading(false)
                view.showEmpty()
            }

            override fun onSuccess(loadedSurvey: Survey) {
                view.setLoading(false)
                survey = loadedSurvey
                view.showSurvey(loadedSurvey)
            }
        })
    }

    /**
     * The non-null properties declared without initializers get their values here. The block runs
     * after the initializers above it, so survey and the attendee fields are already set.
     */
    init {
        surveyRepo = mSurveyRepo
        analyticsRepo = mAnalyticsRepo
        linkedInRepo = mLinkedInLocalRepository
        surveyLocalRepo = mSurveyLocalRepo
    }
}
