/*
 * Defines the contract between the survey question screen and its presenter, both extending the
 * shared question contract. The presenter loads one question by id from a survey, submits an
 * answer with the question's index, records option selection changes and sends analytics. The view
 * reports each step back through loading, question, result and message calls.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.BaseQuestionContract

interface SurveyQuestionContract {

    interface View : BaseQuestionContract.View {

        fun setSubmitEnabled(enabled: Boolean)

        fun setProgressVisible(visible: Boolean)

        fun showSurvey(survey: Survey)

        fun showQuestion(qId: String, surv: Survey, totalQuestion: Int, addView: Boolean)

        fun showAnswerResult(res: SubmitAnswerHelper, qPosition: Int)

        fun showEmpty()

        fun showToast(msg: String)

        fun getUdid() : String

        fun setLoading(loading: Boolean)

        fun showMessage(msg: String?)
    }

    interface Presenter : BaseQuestionContract.Presenter {

        fun loadQuestion(qId: String, surv: Survey?)

        fun submitAnswer(req: SubmitAnswerHelper, qIndex: Int, answerValue: Boolean)

        fun sendAnalytics(req: Analytics)

        fun selectOptions(qId: Int, list: List<OptionsItem>)

        fun deselectOptions(qId: Int, list: List<OptionsItem>)
    }


}
