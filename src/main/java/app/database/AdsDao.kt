package app.database

import com.prinonor.ievent_remastered.models.AdsResponse

/**
 * get declares a non-null AdsResponse. insert accepts any number of responses.
 */
interface AdsDao {
    fun insert(vararg ads: AdsResponse)

    fun get(): AdsResponse
}
