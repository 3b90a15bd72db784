/*
 * Room type converter that stores a list of agenda session items as JSON text and parses it back.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.google.gson.Gson

class AgendaSessionsConverter {
    @TypeConverter
    fun toJson(team: List<AgendaSessionsItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<AgendaSessionsItem>? {
        // The token subclass keeps the element type, so Gson yields AgendaSessionsItem objects
        // rather than untyped values.
        return Gson().fromJson<List<AgendaSessionsItem>>(stringTeam, AgendaSessionsTypeToken().type)
    }


}
