package app.database

import com.prinonor.ievent_remastered.models.LocationItem

/**
 * get declares a non-null LocationItem, so callers do no null check.
 */
interface LocationDao {
    fun insert(location: LocationItem)

    fun get(): LocationItem

    fun deleteAll()
}
