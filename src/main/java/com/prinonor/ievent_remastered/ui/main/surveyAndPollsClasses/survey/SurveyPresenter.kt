/*
 * Loads the survey list for the current user and routes survey selection, connection state and
 * analytics between the view and the repositories. start looks up the stored user and records
 * whether it has a positive attendee id or must fall back to the device udid. requestSurveys then
 * passes that identity to fetchSurveyList and shows either the list or an empty message.
 * attachView must run first, because every path reads mView.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey

import analytics.AnalyticsDataSource
import app.data.AttendeeProfileRepository
import app.user.UserRepository
import survey.api.SurveyApi
import survey.api.SurveyStateRepository
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.UserProfile

class SurveyPresenter(
    private val mSurveyRepo: SurveyApi,
    private val mLinkedInLocal: AttendeeProfileRepository,
    private val mLinkedInLocalRepo: UserRepository,
    private var mAnalyticsRepo : AnalyticsDataSource,
    private val mSurveyLocalRepo: SurveyStateRepository
) : SurveyContract.Presenter {

    /**
     * Set only by attachView; reading it earlier throws UninitializedPropertyAccessException, so
     * attachView has to come before start, selectSurvey or onSurveyClicked.
     */
    lateinit var mView: SurveyContract.View
    /**
     * Read together with attendeeKey by fetchSurveyList: true means the key is the attendee id as
     * text, false means it is the device udid.
     */
    private var hasAttendee = false
    private var attendeeKey = ""
    private var enabledFlag: Boolean? = false
  


    
    /**
     * With no network the view shows its error state, and no fetch or loading indicator is
     * started.
     */
    private fun requestSurveys(req: HashMap<String, String>) {
        if (mView.isNetworkConnected) {
            mView.setLoading(true)

            mSurveyRepo.fetchSurveyList(
                hasAttendee,
                attendeeKey,
                object : SurveyApi.SurveyListCallback {
                    override fun onSuccess(list: List<Survey>?) {
                        if (mView.isActive()) {
                            // The elvis binds before the comparison, so a null list becomes -1 and
                            // takes the empty branch just like an empty list (null gives -1, which
                            // is not > 0); only a non-null, non-empty list reaches the !! below.
                            if (list?.size ?: -1 > 0) {
                                mView.showSurveys(list!!)
                                mView.setLoading(false)
                            } else {
                                mView.setLoading(false)
                                mView.showEmptyMessage("No survey available")
                            }
                        }
                    }

                    override fun onError(msg: String) {
                        mView.setLoading(false)
                        mView.showEmptyMessage("No survey available")
                    }

                })

        } else {
            mView.showErrorState()
        }
    }

    override fun sendAnalytics(analytics: Analytics) {
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
             // The send result is not used
            }

        })
    }

    override fun selectSurvey(surveyId: String) {
        // The stored started state picks the argument: true reopens a survey already begun, false
        // opens it fresh.
        mSurveyLocalRepo.checkStarted(surveyId, object :
            SurveyStateRepository.StartedCallback {
            override fun onNotStarted() {
                mView.openSurveyScreen(false)
            }

            override fun onStarted() {
                mView.openSurveyScreen(true)
            }
        }
        )
    }

    override fun onSurveyClicked(msg: String?) {
        // A null id opens nothing.
        msg?.let { mView.onSurveySelected(it) }
    }



    override fun loadSurveys() {
        // Fetches no surveys; it only stores whether the attendee profile is connected, for
        // checkAvailability to read.
        mLinkedInLocal.checkConnected(object : AttendeeProfileRepository.BooleanCallback {
            override fun onConnectionChecked(connected: Boolean) {
                setEnabledFlag(connected)

            }
        })
    }

    override fun checkAvailability(): Boolean {
        // Stays false until the checkConnected callback in loadSurveys stores the result.
        return enabledFlag!!
    }

    override fun attachView(view: SurveyContract.View) {
        mView = view
    }

    override fun start() {

        val req = HashMap<String, String>()

        mLinkedInLocalRepo.fetchCurrentUser(object : UserRepository.UserCallback {
            override fun onEmpty() {
                setHasAttendee(false)
                setAttendeeKey(mView.getUdid()!!)
                req["udid"] = mView.getUdid()!!
                requestSurveys(req)
            }

            override fun onUser(profile: UserProfile) {
                // Only a positive attendee id counts: attendeeId 42 sets hasAttendee true and the
                // key "42", while 0 falls back to the udid as onEmpty does.
                if (profile.attendeeId > 0) {
                    // Both fields are set before requestSurveys because fetchSurveyList reads them
                    // at call time.
                    setHasAttendee(true)
                    setAttendeeKey(profile.attendeeId.toString())
                    req["attendee_id"] = profile.attendeeId.toString()
                    requestSurveys(req)
                } else {
                    setHasAttendee(false)
                    setAttendeeKey(mView.getUdid()!!)
                    req["udid"] = mView.getUdid()!!
                    requestSurveys(req)

                }
            }
        })

    }

    fun setHasAttendee(h : Boolean){
        this.hasAttendee = h
    }

    fun setAttendeeKey(i : String){
        this.attendeeKey = i
    }

    fun setEnabledFlag(f: Boolean?) {
        this.enabledFlag = f
    }
}
