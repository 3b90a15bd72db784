/*
 * Delegates all writes to the local data source and wraps its callbacks. For analytics, the caller
 * is notified first and the record is then sent through the API client. Advertisements are only
 * forwarded, because the local source already tracks them.
 */
package analytics

import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.network.ApiClient

class AnalyticsRepository(
    private val localDataSource: AnalyticsLocalDataSource,
    analyticsRemoteDataSource: AnalyticsRemoteDataSource,
    val networkHandler: ApiClient
) : AnalyticsDataSource {

    override fun sendAnalytics(analytics: Analytics, callback: AnalyticsDataSource.Callback2) {
        // The local source runs this wrapper on the main-thread executor, so trackAnalytics is
        // also called there, once per local insert.
        localDataSource.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                callback.onResult(message)
                networkHandler.trackAnalytics(analytics)
            }
        })
    }


    override fun saveAdvertisements(
        advertisements: Advertisements,
        callback: AnalyticsDataSource.Callback2
    ) {
        localDataSource.saveAdvertisements(advertisements, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                callback.onResult(message)
            }
        })
    }

    companion object
}
