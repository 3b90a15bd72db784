package agenda

import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaSessionsItem

/**
 * The local source acts as the cache. The remote source is used only when forceRefresh is true,
 * and its results are written back to the cache.
 */
class AgendaRepository2(agendaLocalDataSource: AgendaLocalDataSource,
                        agendaRemoteDataSource: AgendaRemoteDataSource) : AgendaDataSource {
    val localDataSource = agendaLocalDataSource
    private val remoteDataSource = agendaRemoteDataSource

    /**
     * Gets sessions from Local data source.
     *
     * @param callback the callback to return the data
     */
    override fun loadBookmarkedSessions(forceRefresh: Boolean, agendaIds: List<AgendaBookmark>, callback: AgendaDataSource.SessionsCallback) {
        // Bookmarked sessions are always read from the local source only.
        localDataSource.loadBookmarkedSessions(forceRefresh, agendaIds, BookmarkAgendaForwarder(callback))
    }

    override fun removeBookmarks(sessionIds: List<String>) {
        localDataSource.removeBookmarks(sessionIds)
    }

    companion object

    /**
     * Gets a session from local data source
     *
     * @param agendaCallback the callback to return the loaded session
     */
    private fun loadSessionLocally(agendaId: String, agendaCallback: AgendaDataSource.SessionCallback) {
        // SessionForwarder passes results straight through, so an empty local result stays
        // onEmpty. This differs from the agenda-list path.
        localDataSource.getSession(false, agendaId, SessionForwarder(agendaCallback))
    }

    /**
     * Gets agendas from local data source
     *
     * @param agendaCallback the callback to return the loaded agendas
     */
    private fun loadAgendaLocally(agendaCallback: AgendaDataSource.AgendaListCallback) {
        // NetworkFallbackCallback turns an empty cache into the error "Network not available"
        // rather than onEmpty.
        localDataSource.getAgendas(false, NetworkFallbackCallback(agendaCallback))
    }


    /**
     * Gets agendas from remote data source if forceRefresh is true and update local else
     * get the agendas from local data source
     *
     * @param forceRefresh forceRefresh to get latest data from remote data source
     * @param callback the callback to return the data
     */
    override fun getAgendas(forceRefresh: Boolean, callback: AgendaDataSource.AgendaListCallback) {
        if (forceRefresh) {
            // The cache is updated before the caller is notified. An empty remote result clears
            // the cached agendas, and a loaded list replaces them.
            remoteDataSource.getAgendas(false, object : AgendaDataSource.AgendaListCallback {
                override fun onEmpty() {
                    localDataSource.clearAgendas()
                    callback.onEmpty()
                }

                override fun onAgendasLoaded(agendaList: List<Agenda>) {
                    localDataSource.saveAgendas(agendaList)
                    callback.onAgendasLoaded(agendaList)
                }

                override fun onError(message: String) {
                    // If the remote call fails, the cache is used instead. When the cache is also
                    // empty, the caller receives the original remote error message.
                    localDataSource.getAgendas(false, ErrorAgendaListForwarder(callback, message))
                }
            })
        } else {
            loadAgendaLocally(callback)
        }
    }

    /**
     * Gets event dates from local data source.
     *
     * @param callback Callback for dates list
     */
    override fun getEventDates(callback: AgendaDataSource.DateListCallback) {
        localDataSource.getEventDates(EventDateForwarder(callback))
    }

    override fun updateSession(session: AgendaSessionsItem) {
        localDataSource.updateSession(session)
    }

    /**
     * Gets session from remote data source if forceRefresh is true and update local else
     * get the session from local data source
     *
     * @param agendaId the agendaId to be fetched
     * @param callback the callback to return the data
     */
    override fun getSession(forceRefresh: Boolean, agendaId: String, callback: AgendaDataSource.SessionCallback) {
        if (forceRefresh) {
            remoteDataSource.getSession(false, agendaId, object : AgendaDataSource.SessionCallback {
                override fun onEmpty() {
                    // Only the requested session leaves the cache; other sessions stay.
                    localDataSource.removeBookmarks(listOf(agendaId))
                    callback.onEmpty()
                }

                override fun onSessionLoaded(agenda: AgendaSessionsItem) {
                    // The cache is updated before the caller is notified, so a cache read from the
                    // callback sees the new session.
                    localDataSource.updateSession(agenda)
                    callback.onSessionLoaded(agenda)
                }

                override fun onError(message: String) {
                    // If the remote call fails, the cached session is used instead. When the cache
                    // is empty, the caller receives the remote error message.
                    localDataSource.getSession(false, agendaId, ErrorSessionForwarder(callback, message))
                }
            })
        } else {
            loadSessionLocally(agendaId, callback)
        }

    }

    /**
     * This forwarder passes each call through unchanged.
     */
    class BookmarkAgendaForwarder(val callback: AgendaDataSource.SessionsCallback) : AgendaDataSource.SessionsCallback {
        override fun onEmpty() {
            callback.onEmpty()
        }

        override fun onSessionsLoaded(agendaList: List<AgendaSessionsItem>) {
            callback.onSessionsLoaded(agendaList)
        }

    }

    class EventDateForwarder(val callback: AgendaDataSource.DateListCallback) : AgendaDataSource.DateListCallback {
        override fun onDatesLoaded(eventDateList: List<String>) {
            callback.onDatesLoaded(eventDateList)
        }

        override fun onEmpty() {
            callback.onEmpty()
        }

    }
    /**
     * Used only as the fallback after a failed remote call. Cached agendas are still delivered,
     * and an empty cache is reported as the remote error.
     */
    class ErrorAgendaListForwarder(val callback: AgendaDataSource.AgendaListCallback, val errorString: String) : AgendaDataSource.AgendaListCallback {
        override fun onEmpty() {
            callback.onError(errorString)
        }

        override fun onAgendasLoaded(agendaList: List<Agenda>) {
            callback.onAgendasLoaded(agendaList)
        }

        override fun onError(message: String) {
            callback.onError(message)
        }
    }
    class ErrorSessionForwarder(val callback: AgendaDataSource.SessionCallback, val errorString: String) : AgendaDataSource.SessionCallback {
        override fun onEmpty() {
            callback.onError(errorString)
        }

        override fun onSessionLoaded(agenda: AgendaSessionsItem) {
            callback.onSessionLoaded(agenda)
        }

        override fun onError(message: String) {
            callback.onError(message)
        }
    }

    class SessionForwarder(val callback: AgendaDataSource.SessionCallback) : AgendaDataSource.SessionCallback {
        override fun onEmpty() {
            callback.onEmpty()
        }

        override fun onSessionLoaded(agenda: AgendaSessionsItem) {
            callback.onSessionLoaded(agenda)
        }

        override fun onError(message: String) {
            callback.onError(message)
        }
    }

    /**
     * Used for non-refresh loads. An empty cache is reported as an error, so the caller cannot
     * tell it apart from a failure.
     */
    class NetworkFallbackCallback(val getAgendasCallback: AgendaDataSource.AgendaListCallback) : AgendaDataSource.AgendaListCallback {
        override fun onEmpty() {
            getAgendasCallback.onError("Network not available")
        }

        override fun onAgendasLoaded(agendaList: List<Agenda>) {
            getAgendasCallback.onAgendasLoaded(agendaList)
        }

        override fun onError(message: String) {
            getAgendasCallback.onError(message)
        }

    }
}
