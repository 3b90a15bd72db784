package agenda

import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaSessionsItem

/**
 * Agenda data access, with results delivered through the callback interfaces below.
 */
interface AgendaDataSource {


    /**
     * onEmpty signals that no agendas are stored, which is distinct from onError.
     */
    interface AgendaListCallback {
        fun onAgendasLoaded(agendas: List<Agenda>)
        fun onEmpty()
        fun onError(error: String)
    }

    /**
     * onEmpty is called when the event has no dates.
     */
    interface DateListCallback {
        fun onDatesLoaded(dates: List<String>)
        fun onEmpty()
    }

    /**
     * onEmpty is called when no session matches the requested id.
     */
    interface SessionCallback {
        fun onSessionLoaded(session: AgendaSessionsItem)
        fun onEmpty()
        fun onError(error: String)
    }

    /**
     * onEmpty is called instead of onSessionsLoaded receiving an empty list when none of the
     * requested sessions are found.
     */
    interface SessionsCallback {
        fun onSessionsLoaded(sessions: List<AgendaSessionsItem>)
        fun onEmpty()
    }


    /**
     * Gets a session from data source
     *
     * @param agendaId       the session id which has to be fetch
     * @param callback       updates if data is avaiable or not
     */
    fun getSession(
        loadFromServer: Boolean,
        agendaId: String,
        callback: SessionCallback
    )

    /**
     * Load list of bookmarked sessions
     */
    fun loadBookmarkedSessions(
        forceUpdate: Boolean,
        agendaIds: List<AgendaBookmark>,
        callback: SessionsCallback
    )

    /**
     * Gets list of all agendas
     *
     * @param callback    callback function to notify if agendas list is available or not
     */
    fun getAgendas(
        forceUpdate: Boolean,
        callback: AgendaListCallback
    )


    /**
     * Delete all bookmarks of the given sessions
     *
     * @param sessionIds ids of the sessions whose bookmarks are deleted
     */
    fun removeBookmarks(sessionIds: List<String>)


    /**
     * Update session
     *
     * @param session session to be updated
     */
    fun updateSession(session: AgendaSessionsItem)


    /**
     * Gets list of all agenda dates
     *
     * @param callback callback to notify eventDates availability
     */
    fun getEventDates(callback: DateListCallback)

}
