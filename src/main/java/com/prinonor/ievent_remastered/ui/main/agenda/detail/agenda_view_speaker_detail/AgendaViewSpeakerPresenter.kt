/*
 * Forwards Analytics records to the injected AnalyticsDataSource and discards the callback
 * message. attachView stores the view and then calls start, which does nothing.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail

import com.prinonor.ievent_remastered.models.Analytics
import analytics.AnalyticsDataSource

class AgendaViewSpeakerPresenter(private var mAnalyticsRepo: AnalyticsDataSource)
    : AgendaViewSpeakerContract.Presenter {

    /**
     * Assigned only in attachView; nothing in this class reads it.
     */
    lateinit var view: AgendaViewSpeakerContract.View

    override fun sendAnalytics(analytics: Analytics) {
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                // The result is ignored
            }
        })
    }

    override fun attachView(view: AgendaViewSpeakerContract.View) {
        this.view = view
        start()
    }

    override fun start() {

    }
}
