/*
 * Room type converter for a list of SessionsItem objects, written as JSON text by NetworkUtils and
 * read by Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.SessionsItem
import com.google.gson.Gson

class SessionsItemConverter {
    @TypeConverter
    fun toJson(sessions: List<SessionsItem>?): String {
        return NetworkUtils.toJson(sessions)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<SessionsItem>? {
        // SessionsItemTypeToken keeps the element type for Gson.
        return Gson().fromJson<List<SessionsItem>>(stringTeam, SessionsItemTypeToken().type)
    }


}
