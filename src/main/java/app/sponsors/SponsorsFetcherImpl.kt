/*
 * Fetches sponsor categories over the network and falls back to the local repository. A 200
 * response with a body is parsed into a SponsorsResponse, reported as success or empty, and then
 * saved locally. Non-200 responses and transport failures load the stored sponsors instead, and
 * the error text is reported only if nothing is stored.
 */
package app.sponsors

import app.banner.Logger
import app.banner.NetworkUtils
import app.sponsors.SponsorsFetcher.SponsorsCallback
import okhttp3.ResponseBody as ApiResponse
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.SponsorsResponse
import com.prinonor.ievent_remastered.network.ApiClient
import java.io.IOException
import java.net.HttpURLConnection
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sponsors.SponsorsRepository

class SponsorsFetcherImpl(app: IEventApp, private val mNetworkHandler: ApiClient, val mSponsorsLocalRepo: SponsorsRepository) : SponsorsFetcher {

    override fun fetchCategories(callback: SponsorsCallback) {
        // The query string is fixed, and the two null arguments are passed through to getJson. The
        // result arrives asynchronously in SponsorsResponseCallback.
        mNetworkHandler.useUploadService().getJson(
                "api/v1/sponsor/listcategory?event_id=45",
                null,
                null, SponsorsResponseCallback(callback, this))
    }

    private class SponsorsResponseCallback(private val callback: SponsorsCallback, private val fetcher: SponsorsFetcherImpl) : Callback<ApiResponse?> {
        override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {

            Logger.debug(TAG, "Sponsors Data#onResponse() : Response Code " + response.code())
            // A 200 status with a null body, or any other status, goes to the local fallback.
            if (response.body() != null && response.code() == HttpURLConnection.HTTP_OK) {
                try {
                    Logger.debug(TAG, "Sponsors Data#onResponse(): " + response.body())
                    // The body is read as one string before parsing.
                    val s = response.body()!!.string()
                    val json = JSONObject(s)
                    val sponsorsResponse = NetworkUtils.fromJson(json, SponsorsResponse::class.java)
                    // A null category list counts as zero, so both null and empty lists go to
                    // onEmpty.
                    if ((sponsorsResponse.sponsorCategory?.size ?: 0) > 0) {
                        callback.onSuccess(sponsorsResponse)
                    } else {
                        callback.onEmpty(sponsorsResponse)
                    }
                    // The save runs after the callback, for both non-empty and empty results.
                    fetcher.mSponsorsLocalRepo.saveSponsors(sponsorsResponse, SponsorsInsertCallback())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                }
            } else {
                // The response message is carried along so it can be reported if the local load
                // finds nothing.
                fetcher.loadLocalSponsors(callback, response.message())
            }
        }

        override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
            Logger.debug(TAG, "Sponsors Data #onResponse(): " + t.message)
            // When the throwable has no message, its string form is used instead.
            if (t.message != null) {
                // The message, or the throwable's string form, becomes the error reported when the
                // local load finds nothing.
                fetcher.loadLocalSponsors(callback, t.message!!)
            } else {
                fetcher.loadLocalSponsors(callback, t.toString())
            }
        }

        /**
         * Only logs that the local save completed.
         */
        class SponsorsInsertCallback : SponsorsRepository.CompletionCallback {
            override fun onComplete() {
                Logger.debug(TAG, "Sponsors #onResponse() insert Local Data successfully")
            }
        }
    }

    private fun loadLocalSponsors(callback: SponsorsCallback, error: String) {
        mSponsorsLocalRepo.loadSponsors(SponsorsLoadCallback(callback, error))
    }

    class SponsorsLoadCallback(private val callback: SponsorsCallback, private val errorMessage: String) : SponsorsRepository.SponsorsCallback {
        /**
         * A non-null stored response is reported as success even when its category list is empty.
         * A null result reports the earlier network error instead.
         */
        override fun onLoaded(sponsorCategories: SponsorsResponse?) {
            if (sponsorCategories != null) {
                callback.onSuccess(sponsorCategories)
            } else {
                callback.onError(errorMessage)
            }
        }
    }

    companion object {
        private val TAG = SponsorsFetcherImpl::class.java.simpleName
    }
}
