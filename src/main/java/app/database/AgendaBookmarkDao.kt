/*
 * Stores AgendaBookmark records: getById takes an Int, while deleteById takes a String and returns
 * an Int.
 */
package app.database

import com.prinonor.ievent_remastered.models.AgendaBookmark

interface AgendaBookmarkDao {
    fun insert(vararg bookmarks: AgendaBookmark)

    fun getById(id: Int): AgendaBookmark?

    fun getAll(): List<AgendaBookmark>

    fun deleteById(agendaId: String): Int
}
