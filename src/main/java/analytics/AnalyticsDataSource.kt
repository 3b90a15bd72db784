/*
 * Contract for storing analytics and advertisement records, with each call reporting completion
 * through a callback that receives a single message.
 */
package analytics

import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.Analytics

interface AnalyticsDataSource {


    fun sendAnalytics(
        analytics: Analytics, callback: Callback2)

    fun saveAdvertisements(
        advertisements: Advertisements,  callback: Callback2)

    interface Callback2 {

        fun onResult( message: String)
    }
}
