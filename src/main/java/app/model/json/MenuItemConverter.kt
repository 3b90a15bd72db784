/*
 * Room type converter for a list of MenuItem objects, written as JSON text via NetworkUtils and
 * read with Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.MenuItem
import com.google.gson.Gson

class MenuItemConverter {
    @TypeConverter
    fun toJson(team: List<MenuItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<MenuItem>? {
        // MenuItemTypeToken keeps the element type for Gson.
        return Gson().fromJson<List<MenuItem>>(stringTeam, MenuItemTypeToken().type)
    }


}
