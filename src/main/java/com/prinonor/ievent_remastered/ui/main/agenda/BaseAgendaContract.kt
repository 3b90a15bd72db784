package com.prinonor.ievent_remastered.ui.main.agenda

import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

/**
 * Shared contract that lets both adapters open a session through any agenda presenter.
 * Both sides take a non-null session.
 */
interface BaseAgendaContract {
    interface View : BaseView<Presenter?> {
        fun openSession(agendaSession: AgendaSessionsItem)
    }

    interface Presenter : BasePresenter<View> {
        fun openSession(agendaSession: AgendaSessionsItem)
    }
}
