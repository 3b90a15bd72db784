/*
 * Room type converter for a list of SponsorCategoryItem objects, written as JSON text by
 * NetworkUtils and parsed by Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.SponsorCategoryItem
import com.google.gson.Gson

class SponsorCategoryItemConverter {
    @TypeConverter
    fun toJson(team: List<SponsorCategoryItem>?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<SponsorCategoryItem>? {
        // SponsorCategoryItemTypeToken supplies the element type for parsing.
        return Gson().fromJson<List<SponsorCategoryItem>>(stringTeam, SponsorCategoryItemTypeToken().type)
    }


}
