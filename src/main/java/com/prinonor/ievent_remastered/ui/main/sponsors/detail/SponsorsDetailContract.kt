/*
 * Defines the sponsor detail screen's two roles: the presenter takes website taps and analytics
 * records, and it hands a chosen address back to the view to show.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors.detail

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface SponsorsDetailContract {
    interface View : BaseView<Presenter> {
        fun showWebsite(address: String?)
    }

    interface Presenter : BasePresenter<View> {
        fun openWebsite(address: String?)
        fun sendAnalytics(analytics: Analytics)
    }
}
