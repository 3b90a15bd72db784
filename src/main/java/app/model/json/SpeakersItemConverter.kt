/*
 * Room type converter for a list of SpeakersItem objects, written as JSON text by NetworkUtils and
 * parsed by Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.SpeakersItem
import com.google.gson.Gson

class SpeakersItemConverter {

    @TypeConverter
    fun toJson(team: List<SpeakersItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<SpeakersItem>? {
        // SpeakersItemTypeToken keeps the element type for Gson.
        return Gson().fromJson<List<SpeakersItem>>(stringTeam, SpeakersItemTypeToken().type)
    }


}
