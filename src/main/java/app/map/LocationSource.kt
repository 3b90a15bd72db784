/*
 * Contract for fetching a location asynchronously, reporting a LocationItem, an error message, or
 * that none exists.
 */
package app.map

import com.prinonor.ievent_remastered.models.LocationItem

interface LocationSource {
    interface LocationCallback {
        fun onSuccess(location: LocationItem)
        fun onError(msg: String)
        fun onEmpty()
    }
    fun getLocation(fromRemote: Boolean, callback: LocationCallback)
}
