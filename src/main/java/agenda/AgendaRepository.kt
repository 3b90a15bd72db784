/*
 * Serves agendas, sessions, bookmarked sessions and event dates from the local database,
 * implementing AgendaDataSource. Every database call is wrapped in a Runnable on the diskIO
 * executor. Read methods then post their result to the mainThread executor, where a notify helper
 * chooses between the loaded callback and onEmpty. Write and delete methods report nothing back,
 * so callers cannot tell when they have finished. getDatabase and getExecutors expose the two
 * shared dependencies.
 */
package agenda

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import agenda.AgendaDataSource.AgendaListCallback
import agenda.AgendaDataSource.DateListCallback
import agenda.AgendaDataSource.SessionCallback
import agenda.AgendaDataSource.SessionsCallback
import executors.AppExecutors

/**
 * Repository Pattern (managing agenda data using single source)
 *
 */
class AgendaLocalDataSource(private val appDatabase: AppDatabase, private val appExecutors: AppExecutors) :
    AgendaDataSource {

    companion object {}

    /**
     * Loads one session by id; a missing row leads to onEmpty, and onError is not called here.
     */
    override fun getSession(
        loadFromServer: Boolean,
        agendaId: String,
        callback: SessionCallback
    ) {
        val runnable = Runnable {
            // load from db
            val session = appDatabase.agendaDao().getSession(agendaId)
            // notify
            appExecutors.mainThread().execute {
                notifySession(session, callback)

            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    private fun notifySession(
        session: AgendaSessionsItem?,
        callback: SessionCallback
    ) {
        if (session != null) {
            callback.onSessionLoaded(session)
        } else { // if session doesn't exists
            callback.onEmpty()
        }
    }

    override fun loadBookmarkedSessions(
        forceUpdate: Boolean,
        agendaIds: List<AgendaBookmark>,
        callback: SessionsCallback
    ) {

        val runnable = Runnable {

            // Bookmarks are reduced to their agendaId values, in order, for the DAO query.
            val bookmarkIds: MutableList<String?> = ArrayList()
            for (agenda: AgendaBookmark in agendaIds) {
                bookmarkIds.add(agenda.agendaId)
            }

            val sessionList =
                appDatabase.agendaDao()
                    .getSessions(bookmarkIds)

            // notify
            appExecutors.mainThread().execute {
                notifyBookmarkedSessions(sessionList, callback)

            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    private fun notifyBookmarkedSessions(
        sessionList: MutableList<AgendaSessionsItem?>,
        callback: SessionsCallback
    ) {
        // Emptiness is checked before nulls are dropped, so a list holding only nulls reaches
        // onSessionsLoaded as an empty list rather than onEmpty.
        if (!sessionList.isEmpty()) {
            callback.onSessionsLoaded(sessionList.filterNotNull())
        } else { // if list is empty
            callback.onEmpty()
        }
    }

    /**
     * Replace the agendas saved in local db
     *
     * @param agendaList list of agendas to be saved in local db
     */
    fun saveAgendas(agendaList: List<Agenda>) {
        // Delete runs before insert in the same task, so the saved list replaces the old agendas
        // instead of adding to them; an empty agendaList leaves the table empty.
        val runnable = Runnable {
            appDatabase.agendaDao().deleteAgendas()
            appDatabase.agendaDao().insertAgendas(agendaList)
        }
        appExecutors.diskIO().execute(runnable)
    }

    override fun getAgendas(
        forceUpdate: Boolean,
        callback: AgendaListCallback
    ) {
        val runnable = Runnable {
            // load from db
            val agendasList = appDatabase.agendaDao().getAgendas()
            // notify
            appExecutors.mainThread().execute {
                notifyAgendas(agendasList, callback)

            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    private fun notifyAgendas(
        agendasList: List<Agenda>,
        callback: AgendaListCallback
    ) {
        // An empty list triggers onEmpty; this source never calls onError.
        if (agendasList.size > 0) {
            callback.onAgendasLoaded(agendasList)
        } else { // if agenda list is empty
            callback.onEmpty()
        }
    }

    override fun getEventDates(callback: DateListCallback) {
        val runnable = Runnable {
            // load from db
            val eventDateList = getDatabase().appInterfaceDao().getAppInterface()?.dates ?: ArrayList()
            // notify
            appExecutors.mainThread().execute {
                notifyEventDates(eventDateList, callback)

            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    private fun notifyEventDates(
        eventDateList: List<String>,
        callback: DateListCallback
    ) {
        if (eventDateList.size > 0) {
            callback.onDatesLoaded(eventDateList)
        } else {
            callback.onEmpty()
        }
    }

    /**
     * Removes agendas only; sessions are cleared separately by clearSessions.
     */
    fun clearAgendas() {
        val runnable = Runnable {
            appDatabase.agendaDao().deleteAgendas()
        }
        appExecutors.diskIO().execute(runnable)
    }

    fun clearSessions() {
        val runnable = Runnable {
            appDatabase.agendaDao().deleteSessions()
        }
        appExecutors.diskIO().execute(runnable)
    }

    /**
     * No callback is given: the update is queued on the disk executor, and callers continue before
     * it runs.
     */
    override fun updateSession(session: AgendaSessionsItem) {
        val runnable = Runnable {
            appDatabase.agendaDao()
                .updateSession(session)
        }
        appExecutors.diskIO().execute(runnable)
    }

    /**
     * Removes the bookmarks for all the given session ids in one DAO call.
     */
    override fun removeBookmarks(sessionIds: List<String>) {
        val runnable = Runnable {

            appDatabase.agendaDao().removeBookmarks(sessionIds)

        }
        appExecutors.diskIO().execute(runnable)
    }


    fun getDatabase(): AppDatabase {
        return appDatabase
    }

    fun getExecutors(): AppExecutors {
        return appExecutors
    }
}
