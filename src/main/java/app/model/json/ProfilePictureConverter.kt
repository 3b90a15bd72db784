/*
 * Room type converter that turns a ProfilePicture object into JSON text for a column and back,
 * using NetworkUtils both ways.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.ProfilePicture

class ProfilePictureConverter {
    @TypeConverter
    fun toJson(team: ProfilePicture?): String {
        return NetworkUtils.toJson(team)
    }

    @TypeConverter
    fun fromJson(stringEvent: String): ProfilePicture? {
        return NetworkUtils.fromJson(stringEvent, ProfilePicture::class.java)
    }


}
