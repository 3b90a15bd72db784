/*
 * Room type converter storing a list of DataItem objects as JSON text; reading parses through Gson
 * with DataItemTypeToken.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.DataItem
import com.google.gson.Gson
import java.util.Collections

class DataItemConverter {
    @TypeConverter
    fun toJson(team: List<DataItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(json: String?): List<DataItem> {
        // A null column returns an empty list without calling Gson.
        if (json == null) {
            return Collections.emptyList()
        }
        val type = DataItemTypeToken().type
        return Gson().fromJson<List<DataItem>>(json, type)
    }

}
