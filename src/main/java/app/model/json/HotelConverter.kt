/*
 * Room type converter that stores a Hotel object as JSON text and rebuilds it, both through
 * NetworkUtils.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.Hotel

class HotelConverter {
    @TypeConverter
    fun toJson(team: Hotel?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): Hotel? {
        return NetworkUtils.fromJson(stringEvent, Hotel::class.java)
    }


}
