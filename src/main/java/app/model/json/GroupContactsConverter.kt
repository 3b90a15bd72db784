/*
 * Room type converter that stores a list of group contact items as JSON text, writing through
 * NetworkUtils and reading with Gson.
 */
package app.model.json

import androidx.room.TypeConverter
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.GroupContactsItem
import com.google.gson.Gson

class GroupContactsConverter {
    @TypeConverter
    fun toJson(groupContacts: List<GroupContactsItem>?): String {
        return NetworkUtils.toJson(groupContacts)
    }

    @TypeConverter
    fun fromJson(stringTeam: String): List<GroupContactsItem>? {
        // GroupContactsTypeToken supplies the full list type, so the elements come back typed.
        return Gson().fromJson<List<GroupContactsItem>>(stringTeam, GroupContactsTypeToken().type)
    }


}
