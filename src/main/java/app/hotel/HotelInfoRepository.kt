package app.hotel

import app.banner.Logger
import app.banner.NetworkUtils
import app.hotel.HotelInfoContract.HotelInfoCallback
import com.prinonor.ievent_remastered.models.HotelInfoResponse
import com.prinonor.ievent_remastered.network.ApiClient
import data.HotelRepository
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Fetches hotel info from the network and falls back to the locally stored copy on failure or a
 * non-200 reply.
 */
class HotelInfoRepository(private val networkHandler: ApiClient, val localRepo: HotelRepository) : HotelInfoContract {

    companion object {
        private val TAG = HotelInfoRepository::class.java.simpleName
    }

    override fun requestHotelInfo(callback: HotelInfoCallback) {
        networkHandler
                .useUploadService()
                .getJson("api/v1/hotel/information?event_id=45", null, null, ResponseCallback(callback, this))
    }

    class ResponseCallback(private val callback: HotelInfoCallback, private val repository: HotelInfoRepository) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.debug(TAG, "HotelInfo Data #onResponse(): ${t.message}")
            // The local fallback always runs, passing the throwable's message or, if there is none,
            // its description.
            repository.loadLocal(callback, t.message ?: t.toString())
        }

        /**
         * Parse the response into the hotel info and pass it on, then store it in the local database.
         * If the response was unsuccessful, load the version stored in the local database.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Logger.debug(TAG, "HotelInfo Data#onResponse() : Response Code ${response.code()}")
            val responseCode = response.code()
            // Only HTTP 200 with a body is parsed; any other reply falls back to local data,
            // keeping the HTTP status message.
            if (response.body() != null && responseCode == 200) {
                try {
                    Logger.debug(TAG, "HotelInfo Data#onResponse(): ${response.body()}")
                    // Reading the body consumes it, so it is read once into a string here.
                    val rawResponse = response.body()!!.string()
                    val parsed = JSONObject(rawResponse)
                    var responseModel: HotelInfoResponse = NetworkUtils.fromJson(parsed, HotelInfoResponse::class.java)
                    if (responseModel.hotel != null) {
                        // The callback is invoked before saving, and the response is saved even
                        // when it has no hotel.
                        callback.onSuccess(responseModel)
                    } else callback.onEmpty()
                    repository.localRepo.saveHotelInfo(responseModel, InsertCallback())
                } catch (error: JSONException) {
                    error.printStackTrace()
                    // Parse and read failures report the HTTP message and skip the local fallback.
                    callback.onError(response.message())
                } catch (error: IOException) {
                    error.printStackTrace()
                    callback.onError(response.message())
                }
            } else {
                repository.loadLocal(callback, response.message())
            }
        }

        /**
         * Workaround to be able to perform a callback when the hotel info is inserted in Local Database.
         */
        class InsertCallback : HotelRepository.SaveCallback {

            override fun onSaved() {
                Logger.debug(TAG, "HotelInfo #onResponse() insert Local Data successfully")
            }
        }
    }

    /**
     * Request the hotel info stored in local Database
     */
    private fun loadLocal(callback: HotelInfoCallback, message: String) {
        // The message is kept so it can be reported if nothing is stored locally.
        localRepo.getHotelInfo(LocalLoadCallback(callback, message))
    }


    /**
     * Workaround to be able to perform a callback when the hotel info is loaded from local Database.
     */
    class LocalLoadCallback(private val callback: HotelInfoCallback, private val message: String) : HotelRepository.HotelInfoCallback {

        override fun onLoaded(response: HotelInfoResponse?) {
            /**
             * Use the locally stored hotel info if there is any, otherwise report the error message.
             */
            if (response != null) {
                callback.onSuccess(response)
            } else {
                // Nothing stored locally, so the earlier network error message is reported.
                callback.onError(message)
            }
        }

    }

}
