package app.database

import com.prinonor.ievent_remastered.models.LocationItem

/**
 * location is null when nothing is stored.
 */
interface LocationDao {
    fun insert(location: LocationItem)

    val location: LocationItem?

    fun clear()
}
