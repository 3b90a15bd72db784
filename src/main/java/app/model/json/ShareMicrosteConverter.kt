/*
 * Room type converter that writes a ShareMicrosite object as JSON text and reads it back, with
 * NetworkUtils handling both directions.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.ShareMicrosite

class ShareMicrosteConverter {
    @TypeConverter
    fun toJson(team: ShareMicrosite?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): ShareMicrosite? {
        return NetworkUtils.fromJson(stringEvent, ShareMicrosite::class.java)
    }


}
