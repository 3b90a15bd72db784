/*
 * Fetches one type of speakers for event 45 as raw JSON and reports the outcome to the callback. A
 * 200 reply with a body is parsed into SpeakerResponse and reported as a list or as empty. Any
 * other reply is read as {"error":{"message":...}}. If parsing throws, the HTTP status message is
 * reported instead, and a transport failure reports the throwable's message.
 */
package speakers

import app.banner.Logger
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.SpeakerResponse
import com.prinonor.ievent_remastered.network.ApiClient
import executors.AppExecutors
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpeakerRemoteDataSource(appExecutors: AppExecutors, private val mNetworkHandler: ApiClient) {

    fun getSpeakers(type: String, callback: SpeakerRepository.SpeakerCallback) {
        mNetworkHandler.useUploadService().getJson("api/v1/speaker/list?event_id=45&type=$type", null, null, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.debug(TAG, "Speakers#onResponse() : Response Code " + response.code())
                try {
                    // Both checks are needed: a 200 can still carry a null body, which would fail
                    // the parse below.
                    if (response.body() != null && response.code() == 200) {
                        val speakerResponse = NetworkUtils.fromJson(JSONObject(response.body()!!.string()), SpeakerResponse::class.java)
                        if (speakerResponse.data.isNotEmpty()) callback.onSuccess(speakerResponse.data) else callback.onEmpty()
                    } else {
                        // A 401 whose body is {"error":{"message":"Expired"}} reports "Expired"; a
                        // null error body throws here and lands in the catch.
                        callback.onError(JSONObject(response.errorBody()!!.string()).getJSONObject("error").getString("message"))
                    }
                } catch (e: Exception) {
                    callback.onError(response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A throwable without a message falls back to the fixed text.
                callback.onError(t.message ?: "Network not available")
            }
        })
    }

    companion object {
        private val TAG = SpeakerRemoteDataSource::class.java.simpleName
    }
}
