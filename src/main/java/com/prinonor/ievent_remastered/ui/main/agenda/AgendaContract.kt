/*
 * Defines the agenda screen's view and presenter contract: the view shows loading, network state,
 * messages, event dates, loaded agendas and an empty state, and the presenter adds analytics
 * tracking to the base contract.
 */
package com.prinonor.ievent_remastered.ui.main.agenda

import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.Analytics

interface AgendaContract {

    interface View : BaseAgendaContract.View {

        fun setLoading(loading: Boolean)

        fun isNetworkAvailable() : Boolean

        fun showMessage(message: String)

        fun setEventDates(eventDateList: List<String>)

        fun onAgendaLoaded(agendaList: List<Agenda>)

        fun showEmptyView()

    }

    interface Presenter : BaseAgendaContract.Presenter {

        fun trackAnalytics(analytics: Analytics)

    }
}
