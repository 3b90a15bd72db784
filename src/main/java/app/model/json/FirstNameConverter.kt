/*
 * Room type converter that writes a FirstName object as JSON text and reads it back, delegating
 * both directions to NetworkUtils.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.FirstName

class FirstNameConverter {
    @TypeConverter
    fun toJson(firstName: FirstName?): String {
        return NetworkUtils.toJson(firstName)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): FirstName? {
        return NetworkUtils.fromJson(stringEvent, FirstName::class.java)
    }


}
