/*
 * Holds the view handed to attachView in a lateinit field, which attachView must set before the
 * field is read; start performs no work.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory

import analytics.AnalyticsDataSource

class SpeakersAdvisoryPresenter(private var mAnalyticsRepo: AnalyticsDataSource) : SpeakersAdvisoryContract.Presenter {
    lateinit var view: SpeakersAdvisoryContract.View

    override fun attachView(view: SpeakersAdvisoryContract.View) {
        this.view = view
    }

    override fun start() {}
}
