/*
 * Fetches the attendee list and performs login over the HTTP API client, turning each Retrofit
 * result into the data source callbacks. Requests go through the client's upload service with a
 * relative path. The private callback classes then choose between success, empty and error from
 * the status code and body. Transport failures surface as onError with the throwable's message,
 * and the repository falls back to local data when errors are reported.
 */
package app.attendees

import app.banner.Logger
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.AttendeesResponse
import com.prinonor.ievent_remastered.network.ApiClient
import executors.AppExecutors
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendeesRemoteDataSource(appExecutors: AppExecutors, private val mNetworkHandler: ApiClient) : AttendeesDataSource {

    override fun getAttendees(enabled: Boolean, callback: AttendeesDataSource.AttendeesResponseCallback) {

        // The query string is fixed, so every call requests the same list, sorted by last name in
        // ascending order.
        val url: String = "api/v1/attendee/list?enable=0&event_id=45&sort_by=last_name&order_by=ASC"
        mNetworkHandler.useUploadService().getJson(url,null,null,RemoteAttendeesCallback(callback))
    }

    override fun getAttendee(id: String?, callback: AttendeesDataSource.AttendeeCallback) {

    }

    override fun login(queryMap: HashMap<String, Any>, callback: AttendeesDataSource.LoginCallback) {


        val url: String = "api/v1/user/login"
        mNetworkHandler.useUploadService().postForm(url,null,queryMap,RemoteLoginCallback(callback))

    }

    /**
     * Maps a Retrofit result to the attendee callbacks. A 200 with a body is parsed. Any other
     * status, 2xx or not, is reported as an error.
     */
    private class RemoteAttendeesCallback(private val callback: AttendeesDataSource.AttendeesResponseCallback) : Callback<ResponseBody> {

        /**
         * Reached when no HTTP response arrives; the exception's localized message is used, or its
         * toString when that message is null.
         */
        override fun onFailure(call: Call<ResponseBody>?, t: Throwable) = callback.onError(t.localizedMessage ?: t.toString())

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val responseString: String?
            val code = response.code()
            if(response.body() != null && code == 200) {
                try {
                    Logger.debug(TAG, "ProfileRepository#getYourFriends(): ${response.body()}")
                    // A response body can be read only once, so it is read into a string here and
                    // parsed from that string.
                    responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)
                    val attendeesResponse = NetworkUtils.parseJson(jsonObject,AttendeesResponse::class.java)
                    // Success needs both a parsed object and a non-empty data list; a null parse
                    // result or an empty list goes to onEmpty, so a 200 with no attendees is not
                    // an error.
                    if(attendeesResponse != null && !attendeesResponse.data.isEmpty()){
                        callback.onSuccess(attendeesResponse)
                    } else{
                        callback.onEmpty()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                }
            } else {
                // Statuses like 401 or 500 are reported as errors. The repository then falls back
                // to the cache.
                if(!response.isSuccessful) {
                    callback.onError(response.errorBody()?.string() ?: response.message())
                } else {
                    Logger.debug(TAG, "responseCode(): $code")
                    responseString = response.errorBody()?.string()
                    callback.onError(responseString ?: response.message())
                }
            }
        }
    }

    private class RemoteLoginCallback(private val callback: AttendeesDataSource.LoginCallback) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>?, t: Throwable) = callback.onError(t.localizedMessage ?: t.toString())

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val responseString: String?
            val code = response.code()
            // Login success only checks for a 200 with a body; the body is not parsed, and
            // onSuccess receives null.
            if(response.body() != null && code == 200) {
                try {
                    callback.onSuccess(null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                }
            } else {
                // Any other status, including a 2xx other than 200, goes to onError with the error
                // body text when present, otherwise with the status message.
                Logger.debug(TAG, "responseCode(): $code")
                responseString = response.errorBody()?.string()
                callback.onError(responseString ?: response.message())
                }
        }
    }

    companion object {
        private val TAG: String = AttendeesRemoteDataSource::class.java.simpleName
    }
}
