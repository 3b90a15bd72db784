/*
 * Pairs the speaker detail view with a presenter whose only operation beyond the base attachView
 * and start is sending an Analytics record.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface AgendaViewSpeakerContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View> {

        fun sendAnalytics(analytics: Analytics)
    }
}
