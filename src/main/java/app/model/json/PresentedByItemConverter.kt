/*
 * Room type converter storing a list of PresentedByItem objects as JSON text; parsing uses Gson
 * with PresentedByItemTypeToken.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.PresentedByItem
import com.google.gson.Gson
import java.util.Collections

class PresentedByItemConverter {
    @TypeConverter
    fun toJson(team: List<PresentedByItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(json: String?): List<PresentedByItem> {
        // A null column yields an empty list, so Gson is called only with a real string.
        if (json == null) {
            return Collections.emptyList()
        }
        val type = PresentedByItemTypeToken().type
        return Gson().fromJson<List<PresentedByItem>>(json, type)
    }

}
