package app.database

import com.prinonor.ievent_remastered.models.Attendee

/**
 * findById takes the attendee id and returns a single attendee.
 */
interface AttendeeDao {
    fun insertAll(attendees: List<Attendee>)

    fun getAll(): List<Attendee>

    fun findById(id: String?): Attendee?

    fun deleteAll()
}
