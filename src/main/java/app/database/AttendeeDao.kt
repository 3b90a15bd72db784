package app.database

import com.prinonor.ievent_remastered.models.Attendee

/**
 * getById takes a parameter named eventId yet returns a single attendee.
 */
interface AttendeeDao {
    fun insertAll(attendees: List<Attendee>)

    fun getAll(): List<Attendee>

    fun getById(eventId: String): Attendee?

    fun deleteAll()
}
