/*
 * Declares the bookmarks screen's view and presenter on top of the shared agenda contracts; the
 * presenter's loadAgendas drives the view's loading, message and session-list callbacks.
 */
package com.prinonor.ievent_remastered.ui.main.bookmark

import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.main.agenda.BaseAgendaContract

interface BookmarksContract {
    interface View : BaseAgendaContract.View {
        fun showLoading(isLoading: Boolean)

        fun showMessage(message: String)

        fun showSessions(agendaList: List<AgendaSessionsItem>)
    }

    interface Presenter : BaseAgendaContract.Presenter {
        fun loadAgendas()
    }
}
