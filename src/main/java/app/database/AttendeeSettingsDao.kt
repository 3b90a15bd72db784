package app.database

import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings

/**
 * get declares a non-null result. delete takes no argument.
 */
interface AttendeeSettingsDao {
    fun get(): AtttendeeGlobalSettings

    fun insert(vararg atttendeeGlobalSettings: AtttendeeGlobalSettings)

    fun delete()
}
