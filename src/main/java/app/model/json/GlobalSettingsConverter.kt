/*
 * Room type converter that keeps a GlobalSettings object in one JSON text column, serializing and
 * parsing it through NetworkUtils with the class as target.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.GlobalSettings

class GlobalSettingsConverter {
    @TypeConverter
    fun toJson(globalSettings: GlobalSettings?): String {
        return NetworkUtils.toJson(globalSettings)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): GlobalSettings? {
        return NetworkUtils.fromJson(stringEvent, GlobalSettings::class.java)
    }


}
