package app.database

import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings

/**
 * getGlobalSettings is null when nothing is stored. deleteAll takes no argument.
 */
interface AttendeeSettingsDao {
    fun getGlobalSettings(): AtttendeeGlobalSettings?

    fun insert(vararg atttendeeGlobalSettings: AtttendeeGlobalSettings)

    fun deleteAll()
}
