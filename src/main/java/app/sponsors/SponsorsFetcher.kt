/*
 * Contract for fetching sponsor categories, with results reported as success, empty, or an error
 * message.
 */
package app.sponsors

import com.prinonor.ievent_remastered.models.SponsorsResponse

interface SponsorsFetcher {
    fun fetchCategories(callback: SponsorsCallback)

    interface SponsorsCallback {
        fun onSuccess(message: SponsorsResponse)
        fun onEmpty(message: SponsorsResponse?)
        fun onError(error: String)
    }
}
