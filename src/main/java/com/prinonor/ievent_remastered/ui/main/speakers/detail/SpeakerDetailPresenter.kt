/*
 * Passes session taps from the list back to the attached view, and its start method does nothing.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.detail

import agenda.AgendaDataSource

class SpeakerDetailPresenter(private var mAgendaRepo: AgendaDataSource) : SpeakerDetailContract.Presenter {

    /**
     * Calling openSession before attachView throws, because this field is lateinit.
     */
    lateinit var mView: SpeakerDetailContract.View


    override fun openSession(sessionId: String) {
        mView.openSession(sessionId)
    }

    override fun attachView(view: SpeakerDetailContract.View) {
        mView = view
    }

    override fun start() {}
}
