/*
 * Stores Speakers records; reads and deletes are scoped to one event id, while insertAll writes a
 * whole list.
 */
package app.database

import com.prinonor.ievent_remastered.models.Speakers

interface SpeakersDao {
    fun deleteByEventId(eventId: String)

    fun insertAll(speakers: List<Speakers>)

    fun getSpeakers(eventId: String): List<Speakers>
}
