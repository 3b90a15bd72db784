/*
 * Declares the view and presenter pair for the auth screen; the presenter adds sign-in and
 * analytics sending to its base.
 */
package com.prinonor.ievent_remastered.ui.auth

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface AuthContract {
    interface View : BaseView<Presenter>
    interface Presenter : BasePresenter<View> {
        fun authenticate(authActivity: AuthActivity)
        fun sendAnalytics(analytics: Analytics)
    }
}
