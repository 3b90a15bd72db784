/*
 * Contract between the login fragment and its presenter: the view exposes a device UUID and UI
 * callbacks for toasts, navigation, an attendee-choice dialog and LinkedIn loading state, while
 * the presenter exposes only login.
 */
package com.prinonor.ievent_remastered.ui.auth.login

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface LoginContract {
    interface View : BaseView<Presenter> {
        val uuid: String

        fun showChooseAttendeeDialog()

        fun showToast(message: String)
        fun navigateToMain()

        // Functions for LinkedIn authentication
        fun setLoading(loading: Boolean)
        fun setDialogVisible(dialogVisible: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun login()
    }
}
