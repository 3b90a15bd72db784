/*
 * Room type converter for a list of QuestionsItem objects: NetworkUtils writes the JSON text, and
 * Gson parses it.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.QuestionsItem
import com.google.gson.Gson

class QuestionsItemConverter {
    @TypeConverter
    fun toJson(team: List<QuestionsItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<QuestionsItem>? {
        // QuestionsItemTypeToken keeps the element type for Gson.
        return Gson().fromJson<List<QuestionsItem>>(stringTeam, QuestionsItemTypeToken().type)
    }


}
