/*
 * Room type converter for a list of QuestionDataItem objects, written as JSON text through
 * NetworkUtils and parsed with Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.QuestionDataItem
import com.google.gson.Gson

class QuestionDataItemConverter {
    @TypeConverter
    fun toJson(questionDataItem: List<QuestionDataItem>?): String {
        return NetworkUtils.toJson(questionDataItem)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<QuestionDataItem>? {
        // QuestionDataItemTypeToken gives Gson the element type, so items are built as
        // QuestionDataItem objects.
        return Gson().fromJson<List<QuestionDataItem>>(
            stringTeam,
            QuestionDataItemTypeToken().type
        )
    }


}
