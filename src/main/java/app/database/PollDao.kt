/*
 * Stores Poll records: single or bulk insert, update, full read, and lookup or deletion by string
 * id.
 */
package app.database

import com.prinonor.ievent_remastered.models.Poll

interface PollDao {
    fun getAll(): List<Poll>

    fun insert(poll: Poll)

    fun update(poll: Poll)

    fun deleteById(id: String)

    fun getById(id: String): Poll?

    fun insertAll(polls: List<Poll>)

}
