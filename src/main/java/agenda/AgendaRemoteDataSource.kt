/*
 * Fetches an event's agenda list and single sessions over HTTP and turns each response into calls
 * on the agenda data-source callbacks. Both fetches go through the upload service's getJson, each
 * with its own nested Retrofit callback. That callback reads the raw body, parses it with
 * NetworkUtils.fromJson into a response model, and picks exactly one of onAgendasLoaded or
 * onSessionLoaded, onEmpty or onError. Bookmark, date and update operations have empty bodies
 * here.
 */
package agenda

import app.banner.Logger
import app.banner.NetworkUtils
import executors.AppExecutors
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaResponse
import com.prinonor.ievent_remastered.models.AgendaSessionItemResponse
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.network.ApiClient
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class AgendaRemoteDataSource(
        appExecutors: AppExecutors,
        private val mNetworkHandler: ApiClient
) : AgendaDataSource {


    override fun getAgendas(forceRefresh: Boolean, callback: AgendaDataSource.AgendaListCallback) {
        // Nothing comes back from this method; the result arrives later through
        // RemoteAgendaListCallback, which wraps the caller's callback.
        mNetworkHandler.useUploadService().getJson("api/v1/session/session-with-types?event_id=45", null, null, RemoteAgendaListCallback(callback))
    }

    override fun getSession(forceRefresh: Boolean, agendaId: String, callback: AgendaDataSource.SessionCallback) {
        // The session id is placed into the query string as given, next to the same event id used
        // for the list request.
        mNetworkHandler.useUploadService().getJson("api/v1/session/get-session-object?event_id=45&session_id=$agendaId", null, null, RemoteSessionCallback(callback))
    }


    override fun loadBookmarkedSessions(forceRefresh: Boolean, agendaIds: List<AgendaBookmark>, fetchAgendaCallback: AgendaDataSource.SessionsCallback) {
    }

    override fun removeBookmarks(sessionIds: List<String>) {
    }

    override fun getEventDates(callback: AgendaDataSource.DateListCallback) {
    }

    override fun updateSession(session: AgendaSessionsItem) {
    }

    companion object {
        /**
         * The companion holds TAG so both nested callback classes can log under this class's name.
         */
        private val TAG = AgendaRemoteDataSource::class.java.simpleName
    }

    /**
     * Routes each request outcome to exactly one method of the wrapped AgendaListCallback.
     */
    class RemoteAgendaListCallback(val callback: AgendaDataSource.AgendaListCallback) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // This handles transport failures where no HTTP response arrived; the localized
            // message is used, falling back to toString when it is null.
            callback.onError(t.localizedMessage ?: t.toString())

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Only an exact 200 with a body is parsed. For example, a 204 or 201 goes to the else
            // branch and is reported through onError.
            if (response.body() != null && response.code() == 200) {
                try {
                    Logger.debug(TAG, "ProfileRepository#getYourFriends(): ${response.body()!!}")
                    // string() reads the whole body, which is why the parse below works on this
                    // local copy.
                    val body = response.body()!!.string()
                    val agendaResponse = NetworkUtils.fromJson(JSONObject(body), AgendaResponse::class.java)
                    // A null parse result and an empty data list both become onEmpty, so
                    // onAgendasLoaded never receives an empty list.
                    if (agendaResponse != null && agendaResponse.data.isNotEmpty()) {
                        callback.onAgendasLoaded(agendaResponse.data)
                    } else {
                        callback.onEmpty()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A read or parse failure reports the HTTP status message, not the exception
                    // text.
                    callback.onError(response.message())
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onError(response.message())
                }
            } else {
                Logger.debug(TAG, "responseCode(): ${response.code()}")
                // For a non-200 response, the raw error body text, or the status message when
                // there is none, becomes the error message.
                val body = response.errorBody()?.string() ?: response.message()
                callback.onError(body)
            }
        }
    }

    /**
     * This mirrors RemoteAgendaListCallback, but it parses a single-session model and calls
     * onSessionLoaded.
     */
    class RemoteSessionCallback(val callback: AgendaDataSource.SessionCallback) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback.onError(t.localizedMessage ?: t.toString())

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.body() != null && response.code() == 200) {
                try {
                    Logger.debug(TAG, "ProfileRepository#getYourFriends(): ${response.body()!!}")
                    val body = response.body()!!.string()
                    val sessionItemResponse = NetworkUtils.fromJson(JSONObject(body), AgendaSessionItemResponse::class.java)
                    // Unlike the list callback, there is no emptiness check. A null parse
                    // result or a null data field maps to onEmpty.
                    if (sessionItemResponse?.data != null) {
                        callback.onSessionLoaded(sessionItemResponse.data!!)
                    } else {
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
                Logger.debug(TAG, "responseCode(): ${response.code()}")
                val body = response.errorBody()?.string() ?: response.message()
                callback.onError(body)
            }
        }
    }


}
