package app.database

import com.prinonor.ievent_remastered.models.AdsResponse

/**
 * getAdsResponse is null when nothing is stored. insertAdsResponse accepts any number of responses.
 */
interface AdsDao {
    fun insertAdsResponse(vararg ads: AdsResponse)

    fun getAdsResponse(): AdsResponse?
}
