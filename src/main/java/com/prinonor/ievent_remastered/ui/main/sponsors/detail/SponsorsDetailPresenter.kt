/*
 * Sits between the sponsor detail view and the analytics source. A website tap goes straight back
 * to the attached view, and analytics records are forwarded with a callback whose result is
 * dropped.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors.detail

import com.prinonor.ievent_remastered.models.Analytics
import analytics.AnalyticsDataSource
import app.sponsors.SponsorsFetcher
import javax.inject.Inject

class SponsorsDetailPresenter @Inject constructor(
    private val mSponsorsRepo: SponsorsFetcher,
    private var mAnalyticsRepo: AnalyticsDataSource
) :
    SponsorsDetailContract.Presenter {

    /**
     * Set only by attachView, so openWebsite throws before it. The fragment attaches only when a
     * sponsor exists, which is also the only case where website rows exist.
     */
    private lateinit var mView : SponsorsDetailContract.View

    override fun openWebsite(address: String?) {
        mView.showWebsite(address)
    }

    override fun start() {

    }

    override fun attachView(view: SponsorsDetailContract.View) {
        mView = view
    }

    override fun sendAnalytics(analytics: Analytics) {
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {

            }
        })
    }
}
