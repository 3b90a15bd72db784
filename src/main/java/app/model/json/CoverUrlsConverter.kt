/*
 * Room type converter that turns a CoverUrls object into JSON text for storage and back again,
 * delegating both ways to NetworkUtils.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.CoverUrls

class CoverUrlsConverter {
    @TypeConverter
    fun toJson(team: CoverUrls?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): CoverUrls? {
        return NetworkUtils.fromJson(stringEvent, CoverUrls::class.java)
    }


}
