/*
 * Receives advertisement analytics records from GeneralDialog and passes them to the analytics
 * data source. attachView stores the dialog as its view, and start does nothing.
 */
package com.prinonor.ievent_remastered.ui.main.dialog

import ads.AdsLocalRepo
import analytics.AnalyticsDataSource
import app.data.GeneralRepository
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.ui.base.BasePresenter

class GeneralDialogPresenter(
    mAdsLocalRepo: AdsLocalRepo,
    mGenRepo: GeneralRepository,
    mAnalyticsRepo: AnalyticsDataSource
) : BasePresenter<GeneralDialogContract.View> {

    lateinit var view: GeneralDialogContract.View
    private val genRepo = mGenRepo
    private var analyticsRepo: AnalyticsDataSource = mAnalyticsRepo

    fun sendAnalytics(
        analytics: Advertisements
    ) {
        // The callback's message is discarded, so the dialog gets no success or failure signal.
        analyticsRepo.saveAdvertisements(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                //dont do anything, just return
            }
        })
    }

    override fun attachView(viewContract: GeneralDialogContract.View) {
        view = viewContract
    }

    override fun start() {
    }
}
