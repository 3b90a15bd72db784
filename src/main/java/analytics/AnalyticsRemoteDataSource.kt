/*
 * A remote-side implementation of the analytics data source contract, built from executors and an
 * API client.
 */
package analytics

import executors.AppExecutors
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.network.ApiClient

class AnalyticsRemoteDataSource(
    appExecutors: AppExecutors,
    networkHandler: ApiClient
) : AnalyticsDataSource {
    override fun sendAnalytics(
        analytics: Analytics,
        callback: AnalyticsDataSource.Callback2
    ) {

    }

    override fun saveAdvertisements(
        advertisements: Advertisements,
        callback: AnalyticsDataSource.Callback2
    ) {

    }

    companion object
}
