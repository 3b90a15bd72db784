/*
 * Room type converter that writes one Attendees object to a JSON text column and reads it back,
 * both through NetworkUtils.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.Attendees

class AttendeesConverter {
    @TypeConverter
    fun toJson(attendees: Attendees?): String {
        return NetworkUtils.toJson(attendees)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): Attendees? {
        return NetworkUtils.fromJson(stringEvent, Attendees::class.java)
    }


}
