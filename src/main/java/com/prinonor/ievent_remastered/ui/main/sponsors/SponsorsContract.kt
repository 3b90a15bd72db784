/*
 * Pairs the sponsors screen view with its presenter. The presenter loads categories, drives the
 * progress, list, empty and error states on the view, and turns a sponsor selection into
 * openSponsorDetail. sendAnalytics forwards the events that the view builds.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.SponsorCategoryItem
import com.prinonor.ievent_remastered.models.SponsorsItem
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface SponsorsContract {

    interface View : BaseView<Presenter> {

        fun showProgress(show: Boolean)

        fun showSponsorCategories(sponsorCategory: MutableList<SponsorCategoryItem>?)

        fun showError()

        fun showEmptyState()

        fun openSponsorDetail(sponsorItem: SponsorsItem)
    }

    interface Presenter : BasePresenter<View> {

        fun sendAnalytics(analytics: Analytics)

        fun onSponsorSelected (sponsorItem: SponsorsItem)
    }
}
