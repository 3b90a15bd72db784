/*
 * Declares the ads fetch contract, with results reported through onSuccess or onError.
 */
package ads

import com.prinonor.ievent_remastered.models.AdsResponse

interface AdsSource {
    fun fetchAds(adsListener: AdsListener)

    interface AdsListener {
        fun onSuccess(adsResponse: AdsResponse)
        fun onError(error: String)
    }
}
