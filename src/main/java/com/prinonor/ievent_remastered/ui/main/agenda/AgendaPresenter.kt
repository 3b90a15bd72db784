/*
 * Drives the agenda screen. start first loads the event dates, hands them to the view, then loads
 * the agendas, turning the view's loading indicator on and off around each repository call.
 * attachView must run first, because every other method uses mView. Session clicks from the
 * adapters come back through openSession and go straight to the view.
 */
package com.prinonor.ievent_remastered.ui.main.agenda

import agenda.AgendaDataSource
import analytics.AnalyticsDataSource
import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.models.Analytics

class AgendaPresenter constructor(
    private var mAgendaRepo: AgendaDataSource,
    private var mAnalyticsRepo: AnalyticsDataSource
) : AgendaContract.Presenter {
    /**
     * lateinit, so any call before a successful attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: AgendaContract.View

    override fun attachView(view: BaseAgendaContract.View) {
        // A view that implements only BaseAgendaContract.View is ignored, leaving mView unset or
        // still pointing at the previous view.
        if (view is AgendaContract.View) {
            mView = view
        }
    }

    override fun start() {
        mView.setLoading(true)
        mAgendaRepo.getEventDates(object : AgendaDataSource.DateListCallback {
            override fun onDatesLoaded(eventDateList: List<String>) {
                mView.setEventDates(eventDateList)
                // Loading stays on here; loadAgendas turns it on again, and each of its callbacks
                // turns it off.
                loadAgendas()
            }

            override fun onEmpty() {
                mView.setLoading(false)
                mView.showEmptyView()
            }
        })
    }

    fun loadAgendas() {
        // Connectivity is checked once per load and decides how the repository fetches agendas.
        val isOnline: Boolean = mView.isNetworkAvailable()

        mView.setLoading(true)

        mAgendaRepo.getAgendas(isOnline,object : AgendaDataSource.AgendaListCallback {
            override fun onAgendasLoaded(agendaList: List<Agenda>) {
                mView.setLoading(false)
                mView.onAgendaLoaded(agendaList)
            }

            override fun onError(message: String) {
                mView.setLoading(false)
                mView.showMessage(message)
            }

            override fun onEmpty() {
                mView.setLoading(false)
                mView.showEmptyView()
            }
        })
    }

    override fun openSession(agendaSession: AgendaSessionsItem) {
        mView.openSession(agendaSession)
    }

    override fun trackAnalytics(analytics: Analytics) {
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            // The result message is discarded; tracking has no effect on the view.
            override fun onResult(message: String) {

            }
        })
    }
}
