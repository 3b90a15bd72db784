/*
 * Fetches the contact list from the server over Retrofit and turns the JSON reply into
 * ContactCallback outcomes. loadContacts issues a GET through the upload service, and
 * ContactResponseCallback parses the body, reshapes the nested contact array, maps it to
 * ContactResponse and reports loaded, empty or error.
 */
package contact

import app.banner.Logger
import app.banner.NetworkUtils
import okhttp3.ResponseBody
import executors.AppExecutors
import com.prinonor.ievent_remastered.models.ContactResponse
import com.prinonor.ievent_remastered.network.ApiClient
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactRemoteDataSource(
    appExecutors: AppExecutors,
    private val mNetworkHandler: ApiClient
) : ContactRepository {

    override fun loadContacts(forceUpdate: Boolean, callback: ContactRepository.ContactCallback) {
        val requestWrapper = mNetworkHandler.useUploadService()
        // The query string is fixed, so every call requests the same event's contacts.
        requestWrapper.getJson("api/v1/contact/findSingleContact?event_id=45", null, null, ContactRemoteDataSource.ContactResponseCallback(callback))
    }

    internal class ContactResponseCallback(private val callback: ContactRepository.ContactCallback) :
        Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // localizedMessage can be null, so the throwable's toString is used instead.
            callback.onError(t.localizedMessage ?: t.toString())
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Only a 200 with a body is parsed; other 2xx codes such as 204 and all error codes go
            // to the else branch.
            if (response.body() != null && response.code() == 200) {
                try {
                    Logger.debug(TAG, "ProfileRepository#getYourFriends(): " + response.body())
                    // string() consumes the body stream, so the body can be read only once.
                    val resposeStr = response.body()!!.string()
                    val jsonObj = JSONObject(resposeStr)
                    val jsonArray = jsonObj.getJSONArray("contact")
                    // The server wraps the contact list in an outer array; unwrap its first element
                    val o = jsonArray[0] as JSONArray
                    // Replaces the outer array with its first element, e.g. {"contact":[[a,b]]}
                    // becomes {"contact":[a,b]}, so ContactResponse sees a flat list; an empty
                    // outer array throws JSONException.
                    jsonObj.put("contact", o)
                    val wrapper = NetworkUtils.fromJson(jsonObj, ContactResponse::class.java)
                    // A null mapping result and an empty data list both report onEmpty.
                    if (wrapper != null && !wrapper.data.isEmpty()) {
                        callback.onContactsLoaded(wrapper.data)
                    } else {
                        callback.onEmpty()
                    }
                } catch (ee: JSONException) {
                    ee.printStackTrace()
                    // Parse and read failures report the HTTP status message, not the exception
                    // text.
                    callback.onError(response.message())
                } catch (ee: IOException) {
                    ee.printStackTrace()
                    callback.onError(response.message())
                }

            } else {
                Logger.debug(TAG, "responseCode(): " + response.code())
                // Prefers the server's error body text and falls back to the status message.
                val errorStr = response.errorBody()?.string() ?: response.message()
                callback.onError(errorStr)
            }
        }
    }

    companion object {
        val TAG = ContactRemoteDataSource::class.java.simpleName
    }

}
