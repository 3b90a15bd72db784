/*
 * Fetches the welcome over the network through ApiClient's upload service and turns the Retrofit
 * response into Callback2 outcomes. A non-200 status or a missing body is reported through onError
 * with the error body's text. A 200 body is parsed as JSON into a Welcome, and a null parse result
 * maps to onNoWelcome. JSON or read failures and transport failures also end in onError.
 */
package repository

import executors.AppExecutors
import app.banner.Logger
import app.banner.NetworkUtils
import okhttp3.ResponseBody
import com.prinonor.ievent_remastered.models.Welcome
import com.prinonor.ievent_remastered.network.ApiClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class WelcomeRemoteDataSource(
        appExecutors: AppExecutors,
        private var mNetworkHandler: ApiClient
) : WelcomeRepository {

    override fun fetchWelcome(isConnected: Boolean, callback: WelcomeRepository.Callback2) {
        // isConnected is not consulted here; the request is issued whenever this is called.
        mNetworkHandler.useUploadService().getJson("api/v1/welcome/check_mode?event_id=45", null, null, ResponseCallback(callback))
    }

    /**
     * A nested, non-inner class, so it holds only the caller's callback and no reference to the
     * data source.
     */
    private class ResponseCallback(private val callback: WelcomeRepository.Callback2) : Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Both conditions are evaluated, because or is not short-circuiting; the body is
            // null-checked here before the else branch uses !! on it.
            if ((response.body() == null) .or(response.code() != 200)) {
                Logger.debug(TAG, "responseCode(): " + response.code())
                val errorMessage = response.errorBody()?.string()
                callback.onError(errorMessage!!)

            } else {
                try {
                    Logger.debug(TAG, "ProfileRepository#getYourFriends(): " + response.body()!!)
                    // string() consumes the body stream, so the body is read once and parsed from
                    // the resulting text.
                    val jsonStrResponse = response.body()!!.string()
                    val jsonResponse = JSONObject(jsonStrResponse)
                    val welcome = NetworkUtils.parseJson(jsonResponse, Welcome::class.java)
                    if (welcome != null) {
                        callback.onWelcomeLoaded(welcome)
                    } else {
                        callback.onNoWelcome()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Reports the HTTP status message rather than the exception's text.
                    callback.onError(response.message())

                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(response.message())

                }

            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // Falls back to toString when the throwable has no localized message, so onError
            // receives a non-null string.
            callback.onError(t.localizedMessage ?: t.toString())
        }
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = WelcomeRemoteDataSource::class.java.simpleName
    }
}
