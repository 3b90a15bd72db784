/*
 * Defines the two sides of the survey list screen. View is how the presenter drives the screen:
 * loading, list, empty and error states, the device id, the network check and navigation.
 * Presenter is how the screen asks for loading, selection, availability checks and analytics.
 * SurveyFragment implements View and attaches itself with attachView.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

open interface SurveyContract {
    interface View : BaseView<Presenter?> {
        val isNetworkConnected: Boolean
        fun getUdid(): String?
        fun setLoading(isLoading: Boolean)
        fun showSurveys(surveys: List<Survey>?)
        fun showEmptyMessage(text: String)
        /**
         * In SurveyFragment, true opens the survey start screen and false opens the questions
         * screen, both for the survey id stored last.
         */
        fun openSurveyScreen(startFragmentState: Boolean)
        fun onSurveySelected(surveyId: String)
        fun showErrorState()
    }

    interface Presenter : BasePresenter<SurveyContract.View> {
        fun loadSurveys()
        /**
         * A row tap passes a nullable id here. selectSurvey is the variant that needs a non-null
         * id and is called from the view's onSurveySelected.
         */
        fun onSurveyClicked(surveyId: String?)
        fun selectSurvey(surveyId: String)
        fun checkAvailability(): Boolean
        fun sendAnalytics(analytics: Analytics)
    }
}
