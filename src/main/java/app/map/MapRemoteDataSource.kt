/*
 * Fetches a location from the server through the ApiClient upload service and turns the Retrofit
 * result into LocationSource callbacks. getLocation only starts the request.
 * LocationResponseCallback later parses the JSON body into a LocationResponse and forwards its map
 * field. HTTP failures, JSON or IO errors while reading the body, and transport failures all
 * become onError messages.
 */
package app.map

import executors.AppExecutors
import app.banner.Logger
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.models.LocationItem
import com.prinonor.ievent_remastered.models.LocationResponse
import com.prinonor.ievent_remastered.network.ApiClient
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class MapRemoteDataSource(
    appExecutors: AppExecutors,
    private val mNetworkHandler: ApiClient
) : LocationSource {

    class LocationResponseCallback(
        private val callback: LocationSource.LocationCallback
    ) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Only an HTTP 200 with a body is parsed; any other code, including another 2xx such
            // as 204, goes to the error branch.
            if (response.body() != null && response.code() == 200) {
                try {
                    Logger.debug(TAG, "ProfileRepository#getYourFriends(): " + response.body()!!)
                    val jsonResponse = JSONObject(response.body()!!.string())
                    val ir = NetworkUtils.fromJson(jsonResponse, LocationResponse::class.java)
                    // A body that parses but has no map, or one that fromJson returns null for, is
                    // reported as empty rather than as an error.
                    val location: LocationItem? = ir?.map
                    if (location != null) {
                        callback.onSuccess(location)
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
                Logger.debug(TAG, "responseCode(): " + response.code())
                // Prefers the text of the server's error body and falls back to the HTTP status
                // message when there is no error body.
                callback.onError(response.errorBody()?.string() ?: response.message())
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback.onError(t.localizedMessage ?: t.toString())
        }

    }

    override fun getLocation(fromRemote: Boolean, callback: LocationSource.LocationCallback) {
        mNetworkHandler.useUploadService()
            .getJson("api/v1/map/getlisting?event_id=45", null, null, LocationResponseCallback(callback))
    }

    companion object {
        private val TAG = MapRemoteDataSource::class.java.simpleName
    }
}
