/*
 * Writes analytics and advertisement records to the local database on the disk IO executor, then
 * reports back through the callback. Analytics results are posted to the main-thread executor.
 * Advertisement results are delivered on the disk thread, and a network tracking call follows
 * them.
 */
package analytics

import executors.AppExecutors
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.network.ApiClient

class AnalyticsLocalDataSource(
    val database: AppDatabase,
    val appExecutors: AppExecutors,
    val networkHandler: ApiClient
) : AnalyticsDataSource {
    override fun sendAnalytics(
        analytics: Analytics,
        callback: AnalyticsDataSource.Callback2
    ) {
        appExecutors.diskIO().execute { insertAnalytics(analytics, callback) }

    }

    override fun saveAdvertisements(
        advertisements: Advertisements,
        callback: AnalyticsDataSource.Callback2
    ) {
        appExecutors.diskIO().execute { insertAdvertisements(advertisements, callback) }
    }

    /**
     * Runs on the disk executor. The callback fires before trackAdvertisement, so the caller
     * receives "saved" before the network call starts.
     */
    private fun insertAdvertisements(
        advertisements: Advertisements,
        callback: AnalyticsDataSource.Callback2
    ) {
        database.advertisementsDao().insert(advertisements)

        callback.onResult("saved")
        networkHandler.trackAdvertisement(advertisements)
    }

    private fun insertAnalytics(
        analytics: Analytics,
        callback: AnalyticsDataSource.Callback2
    ) {

        database.analyticsDao().insert(analytics)
        // Result is delivered on the main-thread executor
        appExecutors.mainThread().execute {
            notifySaved(callback)
        }
    }

    private fun notifySaved(callback: AnalyticsDataSource.Callback2) {
        callback.onResult("saved")
    }

    companion object
}
