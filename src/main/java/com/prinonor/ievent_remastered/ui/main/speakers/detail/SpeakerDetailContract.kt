/*
 * Declares the view and presenter interfaces that pass a session id between the speaker detail
 * screen and its presenter.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.detail

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface SpeakerDetailContract {

    interface View : BaseView<Presenter> {
        fun openSession(sessionId: String)
    }

    interface Presenter : BasePresenter<View> {
        fun openSession(sessionId: String)
    }
}
