/*
 * Room type converter that writes a single PresentedBy object as JSON text and reads it back
 * through NetworkUtils.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.PresentedBy

class PresentedByConverter {
    @TypeConverter
    fun toJson(team: PresentedBy?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): PresentedBy? {
        return NetworkUtils.fromJson(stringEvent, PresentedBy::class.java)
    }


}
