/*
 * Loads one survey for the start screen and records that it was started. A survey passed in is
 * shown at once; otherwise the current user is fetched first to choose the attendee mode and id.
 * Those are stored in fields and then used for the survey list request. The returned list is
 * searched for the requested id, and the view gets either that survey or the empty state.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted

import app.user.UserRepository
import survey.api.SurveyApi
import survey.api.SurveyStateRepository

import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.SurveyStarted
import com.prinonor.ievent_remastered.models.UserProfile

class SurveyStartedPresenter(
    private val mSurveyLocalRepo: SurveyStateRepository,
    private val mSurveyRepo: SurveyApi,
    private var mLinkedInLocalRepository: UserRepository
) : SurveyStartedContract.Presenter {

    /**
     * Set by attachView; every callback below uses it, so loading before attaching throws.
     */
    lateinit var mView: SurveyStartedContract.View
    /**
     * Both fields are filled in the user callback just before fetchSurveyWithParams reads them.
     */
    var attendeeId = ""
    var attendeeMode = false

    override fun attachView(view: SurveyStartedContract.View) {
        this.mView = view
    }

    override fun start() {}

    /**
     * Only the success path reaches the view.
     */
    override fun saveSurveyStarted(surveyStarted: SurveyStarted) {
        mSurveyLocalRepo.markStarted(
            surveyStartedLocal = surveyStarted,
            callback = object : SurveyStateRepository.MarkStartedCallback {
                override fun onSuccess() {
                    mView.onSurveySaved()
                }
            }
        )
    }

    override fun loadSurvey(surveyId: String, survey: Survey?) {
        mView.showLoading(true)
        if (survey == null) {
            val params = HashMap<String, String>()
            mLinkedInLocalRepository.fetchCurrentUser(object : UserRepository.UserCallback {
                override fun onUser(user: UserProfile) {
                    // A positive attendee id selects attendee mode, so 42 gives attendeeMode true
                    // and attendeeId "42". Zero or negative falls back to the view's id, as
                    // onEmpty does, and !! throws if that id is null.
                    if (user.attendeeId > 0) {
                        attendeeMode = true
                        attendeeId = user.attendeeId.toString()
                        params["udid"] = user.attendeeId.toString()
                        fetchSurveyWithParams(params, surveyId)
                    } else {
                        attendeeMode = false
                        attendeeId = mView.getAttendeeId()!!
                        params["attendee_id"] = mView.getAttendeeId()!!
                        fetchSurveyWithParams(params, surveyId)
                    }
                }

                override fun onEmpty() {
                    attendeeMode = false
                    attendeeId = mView.getAttendeeId()!!
                    params["attendee_id"] = mView.getAttendeeId()!!
                    fetchSurveyWithParams(params, surveyId)
                }
            })

        } else {
            mView.showLoading(false)
            // show the survey
            mView.showSurvey(survey)
        }
    }

    fun onSurveyLoaded(surveyItem: Survey) {
    }

    private fun fetchSurveyWithParams(params: HashMap<String, String>, surveyId: String) {
        mSurveyRepo.fetchSurveyList(
            attendeeMode = attendeeMode,
            attendeeId = attendeeId,
            callback = object : SurveyApi.SurveyListCallback {
                override fun onSuccess(surveyList: List<Survey>?) {
                    mView.showLoading(false)
                    // Exact, case-sensitive match on surveyId; a null list or no match shows the
                    // empty state, which in the fragment also closes the screen.
                    val survey = surveyList?.find {
                        it?.surveyId == surveyId
                    }
                    if (survey == null) {
                        mView.showEmptyState()
                    } else {
                        onSurveyLoaded(survey)
                        mView.showSurvey(survey)
                    }
                }

                // Errors are handled the same way as a missing survey.
                override fun onError(error: String) {
                    mView.showLoading(false)
                    mView.showEmptyState()
                }
            }
        )
    }

}
