/*
 * Contract for recording and checking whether a survey was started; both results arrive through
 * callbacks rather than return values.
 */
package survey.api

import com.prinonor.ievent_remastered.models.SurveyStarted

interface SurveyStateRepository {

    fun checkStarted(surveyId: String, callback: StartedCallback)

    fun markStarted(surveyStartedLocal: SurveyStarted, callback: MarkStartedCallback)

    interface StartedCallback {
        fun onStarted()
        fun onNotStarted()
    }

    interface MarkStartedCallback {
        fun onSuccess()
    }

}
