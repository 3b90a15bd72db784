/*
 * Loads sponsor categories through SponsorsFetcher and maps the three outcomes onto the attached
 * view: categories, empty state or error, each followed by hiding the progress bar. attachView
 * must be called before start or onSponsorSelected, because mView is lateinit. Analytics go out
 * through AnalyticsDataSource, and the result message is ignored.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors

import analytics.AnalyticsDataSource
import app.sponsors.SponsorsFetcher
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.SponsorsItem
import com.prinonor.ievent_remastered.models.SponsorsResponse

class SponsorsPresenter (private val mSponsorsRepo: SponsorsFetcher, private var mAnalyticsRepo: AnalyticsDataSource):
    SponsorsContract.Presenter {

    private lateinit var mView: SponsorsContract.View

    override fun sendAnalytics(analytics: Analytics) {
        mAnalyticsRepo.sendAnalytics(analytics, object: AnalyticsDataSource.Callback2 {
            override fun onResult(message: kotlin.String) { }
        })
    }

    override fun attachView (view:SponsorsContract.View) {
        this.mView = view
    }

    override fun start () {
        mView.showProgress(true)

        mSponsorsRepo.fetchCategories(object: SponsorsFetcher.SponsorsCallback{
            override fun onSuccess(sponsorsResponse: SponsorsResponse) {
                // Each callback checks isActive, which the fragment backs with isAdded. A result
                // that arrives after the fragment is detached therefore leaves the view untouched,
                // including its progress bar.
                if(mView.isActive()) {
                    mView.showSponsorCategories(sponsorsResponse.sponsorCategory)
                    mView.showProgress(false)
                }
            }

            override fun onEmpty(response: SponsorsResponse?) {
                if(mView.isActive()){
                    mView.showEmptyState()
                    mView.showProgress(false)
                }
            }

            override fun onError(message: kotlin.String) {
                if(mView.isActive()) {
                    mView.showError()
                    mView.showProgress(false)
                }
            }
        })
    }

    override fun onSponsorSelected(sponsorItem: SponsorsItem) {
        mView.openSponsorDetail(sponsorItem)
    }
}
