/*
 * Room type converter for a list of PinsItem objects: NetworkUtils writes the JSON text, and Gson
 * reads it back.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.PinsItem
import com.google.gson.Gson

class PinsItemConverter {

    @TypeConverter
    fun toJson(team: List<PinsItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<PinsItem>? {
        // PinsItemTypeToken keeps the element type for Gson.
        return Gson().fromJson<List<PinsItem>>(stringTeam, PinsItemTypeToken().type)
    }


}
