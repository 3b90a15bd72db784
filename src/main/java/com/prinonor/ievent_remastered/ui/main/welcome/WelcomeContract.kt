/*
 * Pairs a welcome-screen view with its presenter: the presenter drives loading through
 * loadWelcome, and the view renders the content, an empty state, progress or an error.
 */
package com.prinonor.ievent_remastered.ui.main.welcome

import com.prinonor.ievent_remastered.models.Welcome
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface WelcomeContract {

    interface View : BaseView<Presenter> {
        fun showWelcome(welcome: Welcome)
        fun showEmptyState()
        fun showProgress(show: Boolean)
        fun isConnected(): Boolean
        fun showError(message: String)
    }

    interface Presenter : BasePresenter<View> {
        fun loadWelcome()
    }
}
