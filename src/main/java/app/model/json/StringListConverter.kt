/*
 * Room type converter that keeps a list of strings in one JSON text column and parses it back with
 * Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.google.gson.Gson
import java.util.Collections

class StringListConverter {
    @TypeConverter
    fun toJson(list: List<String>?): String {
        return NetworkUtils.toJson(list)
    }

    @TypeConverter
    fun fromJson(json: String?): List<String> {
        // A null column gives an empty list instead of null, without calling Gson.
        if (json == null) {
            return Collections.emptyList()
        }
        val type = StringListTypeToken().type
        return Gson().fromJson<List<String>>(json, type)
    }

}
