/*
 * Caches a location in the app database, running every read, write and clear on the disk executor
 * so callers do not block on database work. A read hands its result back to the main thread, where
 * a missing row becomes onEmpty; this source never calls onError.
 */
package app.map

import executors.AppExecutors
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.LocationItem

class MapLocalDataSource(
    val appDatabase: AppDatabase,
    val appExecutors: AppExecutors
) : LocationSource {

    override fun getLocation(fromRemote: Boolean, callback: LocationSource.LocationCallback) {
        appExecutors.diskIO.execute  { runGetLocation(callback) }
    }

    fun saveLocation(location: LocationItem) {
        appExecutors.diskIO.execute  { runSaveLocation(location) }
    }

    fun clearLocations() {
        appExecutors.diskIO.execute  { runClearLocations() }
    }

    private fun runClearLocations() {
        appDatabase.locationDao().clear()
    }

    private fun runGetLocation(callback: LocationSource.LocationCallback) {
        var data: LocationItem? = null
        data = appDatabase.locationDao().location

        // The callback is delivered on the main thread
        appExecutors.mainThread().execute  { deliverLocation(data, callback) }
    }

    private fun deliverLocation(location: LocationItem?, callback : LocationSource.LocationCallback) {
        if (location != null) {
            callback.onSuccess(location)
        } else {
            callback.onEmpty()
        }
    }

    /**
     * Clearing before inserting makes the saved item replace whatever was cached; both DAO calls
     * run in this order within one disk-executor task.
     */
    private fun runSaveLocation(item: LocationItem) {
        appDatabase.locationDao().clear()
        appDatabase.locationDao().insert(item)
    }

    companion object {

    }
}
