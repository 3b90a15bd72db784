package app.database

import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaSessionsItem

/**
 * Agendas and their sessions have separate insert and delete calls. Clearing one leaves the other.
 */
interface AgendaDao {
    fun getAll(): List<Agenda>

    fun insertAll(agendas: List<Agenda>)

    fun insertSessions(vararg sessions: AgendaSessionsItem)

    fun getSessionById(id: String): AgendaSessionsItem?


    fun deleteAll()

    fun deleteAllSessions()

    fun getSessionsByIds(ids: List<String>): List<AgendaSessionsItem>

    fun deleteByIds(ids: List<String>)
}
