/*
 * Pairs a question view with its presenter: the presenter receives typed answers, single
 * selections and checkbox toggles, and the view highlights options, shows answers and sets check
 * states back.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface BaseQuestionContract {

    interface View : BaseView<Presenter> {
        fun highlightOption(position: Int)

        fun showAnswer(position: Int, answer: String)

        fun setOptionChecked(index: Int, checked: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onAnswerChanged(position: Int, answer: String)

        fun onOptionSelected(position: Int)

        fun onOptionChecked(index: Int, isChecked: Boolean)
    }
}
