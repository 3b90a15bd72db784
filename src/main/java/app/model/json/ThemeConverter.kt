/*
 * Room type converter that writes a Theme object as JSON text and reads it back through
 * NetworkUtils.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.Theme

class ThemeConverter {
    @TypeConverter
    fun toJson(team: Theme?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): Theme? {
        return NetworkUtils.fromJson(stringEvent, Theme::class.java)
    }


}
