/*
 * Declares the survey network contract: fetching one survey, fetching the survey list and
 * submitting answers. Each call reports its result through its own callback interface instead of
 * returning a value.
 */
package survey.api

import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey

interface SurveyApi {

    fun fetchSurvey(
        isAttendee: Boolean,
        udIdAttendeeId: String,
        surveyId: String?,
        callback: SurveyCallback
    )

    fun fetchSurveyList(
        attendeeMode: Boolean,
        attendeeId: String,
        callback: SurveyListCallback
    )

    fun submitAnswer(
        submitAnswerHelper: SubmitAnswerHelper,
        callback: SubmitCallback
    )

    interface SurveyCallback {
        fun onSuccess(survey: Survey)
        fun onError(message: String?)
        // In the implementation, this receives a 422 reply's message and also the case where a
        // stored copy of the survey is still pending; other failures go to onError.
        fun onValidationError(message: String?)
    }

    interface SurveyListCallback {
        fun onSuccess(surveys: List<Survey>?)
        fun onError(message: String)
    }

    interface SubmitCallback {
        fun onSuccess(message: String)
        fun onError(message: String)
    }

}
