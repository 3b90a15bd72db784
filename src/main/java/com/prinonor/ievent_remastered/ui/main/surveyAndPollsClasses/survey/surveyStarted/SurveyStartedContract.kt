/*
 * Pairs the survey start screen's view with its presenter: the view renders a survey, loading and
 * empty states, and the presenter loads surveys and records that one was started.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted

import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.SurveyStarted
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface SurveyStartedContract {

    interface View : BaseView<Presenter> {
        fun showSurvey(survey: Survey)
        fun showLoading(isLoading: Boolean)
        fun getAttendeeId(): String?
        fun showEmptyState()
        fun onSurveySaved()
    }

    interface Presenter : BasePresenter<View> {
        fun saveSurveyStarted(surveyStarted: SurveyStarted)
        /**
         * A non-null survey is shown as given, while null makes the presenter fetch it by id.
         */
        fun loadSurvey(surveyId: String, survey: Survey?)
    }
}
