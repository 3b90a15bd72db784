/*
 * Fetches the ads list from the network and falls back to the locally stored copy when the request
 * does not succeed. A 200 reply with a body is parsed into an AdsResponse, passed to the listener
 * and then saved through AdsLocalRepo. A non-200 reply or a transport failure goes through
 * deliverError into loadFromLocal, which reports either the cached response or the original error
 * text. Parsing failures and an empty data list report onError straight away, without consulting
 * the cache.
 */
package ads

import android.util.Log
import app.banner.Logger
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.AdsResponse
import com.prinonor.ievent_remastered.network.ApiClient
import app.data.GeneralRepository
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdsRepository(
    private val mNetworkHandler: ApiClient,
    private val mAdsLocalRepo: AdsLocalRepo
) : AdsSource {

    companion object {
        val TAG = AdsRepository::class.java.simpleName
    }

    override fun fetchAds(adsListener: AdsSource.AdsListener) {

        mNetworkHandler.useUploadService()
            .getJson(
                "api/v1/advertise/list?event_id=45&enable=0",
                null,
                null,
                object :
                    Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        Logger.debug(TAG, "App Ads#onResponse() : Response Code " + response.code())
                        // Only status 200 with a body counts as success; any other code, even 201,
                        // is handled like a failure and tries the cache.
                        if (response.body() != null && response.code() == 200) {
                            try {
                                Logger.debug(TAG, "App Ads#onResponse(): " + response.body()!!)

                                // string() consumes the body stream, so the body is read only
                                // once, here; the earlier log line only prints the body object.
                                val jsonObject = JSONObject(response.body()!!.string())
                                val mAdsResponse = NetworkUtils.fromJson(
                                    jsonObject,
                                    AdsResponse::class.java
                                )

                                // Null or empty data counts as an error reported with the HTTP
                                // message, and unlike a failed request it does not fall back to
                                // the cache. Example: data of size 0 gives 0 > 0, which is false,
                                // so onError fires.
                                if ((mAdsResponse.data?.size ?: 0) > 0) {
                                    // The listener is told before caching starts, and the insert
                                    // runs later on the disk executor, so the cache may not yet
                                    // hold this response when onSuccess returns.
                                    adsListener.onSuccess(mAdsResponse)
                                    deliverResponse(mAdsResponse)
                                } else {
                                    adsListener.onError(response.message())
                                }
                            } catch (e: JSONException) {
                                // Malformed JSON or a failed body read is reported with the HTTP
                                // status message rather than the exception text, and skips the
                                // cache.
                                e.printStackTrace()
                                adsListener.onError(response.message())
                            } catch (e: IOException) {
                                e.printStackTrace()
                                adsListener.onError(response.message())
                            }
                        } else {
                            deliverError(response.message(), adsListener)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                        Logger.debug(
                            GeneralRepository.TAG, "App Ads#onResponse(): " + throwable.message
                        )
                        // Some throwables carry no message, so toString() supplies the error text
                        // instead.
                        if (throwable.message != null) {
                            deliverError(throwable.message!!, adsListener)
                        } else {
                            deliverError(throwable.toString(), adsListener)
                        }
                    }
                })

    }

    private fun deliverResponse(adsResponse: AdsResponse) {
        cacheResponse(adsResponse)
    }

    private fun deliverError(error: String, adsListener: AdsSource.AdsListener) {
        loadFromLocal(error, adsListener)
    }

    private fun loadFromLocal(error: String, adsListener: AdsSource.AdsListener) {
        mAdsLocalRepo.getAds(object :
            AdsLocalRepo.LoadCallback {
            override fun onLoaded(adsResponse: AdsResponse?) {
                // The elvis binds before the comparison, so a null response or null data counts as
                // size 0 and ends in onError with the network error text. Example: a cache holding
                // 3 items gives 3 > 0 and onSuccess.
                if (adsResponse?.data?.size ?: 0 > 0) {
                    adsResponse?.let { adsListener.onSuccess(it) }
                } else {
                    adsListener.onError(error)
                }
            }
        })
    }

    /**
     * Only logs on completion; nothing is reported back to the fetch listener.
     */
    private fun cacheResponse(adsResponse: AdsResponse) {
        mAdsLocalRepo.insertAds(adsResponse, object : AdsLocalRepo.InsertCallback {
            override fun onInserted() {
                Log.d("ads inserted", " in local db successfully")
            }
        })
    }
}
