/*
 * Declares a view and presenter pair for asking a question: the presenter takes the question text
 * and a session id, and the view exposes a loading flag and shows messages.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface AskQuestionContract {
    interface View : BaseView<Presenter> {
        fun isLoading(): Boolean

        fun setLoading(isLoading: Boolean)

        fun showMessage(message: String)
    }

    interface Presenter: BasePresenter<View> {

        fun askQuestion(question: String, sessionId: String)

    }
}
