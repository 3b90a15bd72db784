/*
 * Pairs the attendees screen's presenter and view. The adapter calls the Presenter's two methods
 * on row taps. The View receives lists, settings, loading state, messages and navigation requests,
 * and also answers queries such as connectivity and a device id.
 */
package com.prinonor.ievent_remastered.ui.main.attendees

import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface AttendeesContract {
    interface Presenter : BasePresenter<View> {
        /**
         * The adapter passes the attendee's attendeeId as id and its extraId as fid.
         */
        fun selectAttendee(id: Int, fid: String, selectedAttendee: Attendee)
        fun openAttendee(selectedAttendee: Attendee)

    }

    interface View : BaseView<Presenter> {
        fun showError(error: String)
        fun showAttendees(attendeeList: List<Attendee>)
        fun showGlobalSettings(settings: AtttendeeGlobalSettings)
        fun setLoading(loading: Boolean)
        fun getChatId(): Attendee?
        fun isConnected(): Boolean
        fun getUdid(): String
        fun showMessage(message: String)
        fun showEmptyState()
        fun openChatRoom(attendee: Attendee?, flag: Boolean?)
        fun openAttendeeDetail(attendee: Attendee?)
        fun close()

    }
}
