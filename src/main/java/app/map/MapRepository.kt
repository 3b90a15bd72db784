/*
 * Combines the remote and local location sources. A remote fetch refreshes the cache on success,
 * falls back to the cache on error and clears the cache when the server reports no location. A
 * local fetch only reads the cache. The caller's callback is wrapped so that each outcome is
 * translated before it is forwarded.
 */
package app.map

import com.prinonor.ievent_remastered.models.LocationItem

class MapRepository(
    val mapLocalDataSource: MapLocalDataSource,
    private val mapRemoteDataSource: MapRemoteDataSource
) : LocationSource {

    override fun getLocation(
        fromRemote: Boolean,
        callback: LocationSource.LocationCallback
    ) {
        if (fromRemote) {
            mapRemoteDataSource.getLocation(false, remoteLocationCallback(callback))
        } else {
            fetchLocal(callback)
        }
    }

    private fun fetchLocal(callback: LocationSource.LocationCallback) {
        mapLocalDataSource.getLocation(false,
            object : LocationSource.LocationCallback {
                override fun onSuccess(location: LocationItem) {
                    callback.onSuccess(location)
                }

                override fun onError(msg: String) {
                    callback.onError(msg)
                }

                override fun onEmpty() {
                    // An empty cache on a local fetch reaches the caller as an error with this
                    // fixed message, not as onEmpty.
                    callback.onError("Network not available")
                }
            })
    }

    private fun remoteLocationCallback(callback: LocationSource.LocationCallback): LocationSource.LocationCallback {
        return object : LocationSource.LocationCallback {
            override fun onSuccess(location: LocationItem) {
                // saveLocation only queues the write on the disk executor, so the caller may be
                // notified before the location is stored.
                mapLocalDataSource.saveLocation(location)
                callback.onSuccess(location)
            }

            override fun onError(message: String) {
                // Fall back to the cached location; report the remote error if there is none
                mapLocalDataSource.getLocation(false,
                    object : LocationSource.LocationCallback {
                        override fun onSuccess(location: LocationItem) {
                            callback.onSuccess(location)
                        }

                        override fun onError(message: String) {
                            callback.onError(message)
                        }

                        override fun onEmpty() {
                            callback.onError(message)
                        }

                    })
            }

            override fun onEmpty() {
                // Clearing the cache stops a later local fetch or remote-error fallback from
                // returning a location the server no longer reports.
                mapLocalDataSource.clearLocations()
                callback.onEmpty()
            }
        }
    }

    companion object {

    }
}
