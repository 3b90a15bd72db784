/*
 * Declares storage for Agenda lists and their AgendaSessionsItem sessions: bulk insert, separate
 * deletes for agendas and for sessions, per-session read and update, a read of several sessions by
 * id, and bookmark removal by ids.
 */
package app.database

import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaSessionsItem

interface AgendaDao {
    fun getAgendas(): MutableList<Agenda>

    fun insertAgendas(agendas: List<Agenda?>)

    fun updateSession(session: AgendaSessionsItem)

    fun getSession(id: String): AgendaSessionsItem?


    fun deleteAgendas()

    fun deleteSessions()

    fun getSessions(ids: List<String?>): MutableList<AgendaSessionsItem?>

    fun removeBookmarks(ids: List<String>)
}
