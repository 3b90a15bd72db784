/*
 * Serves the event's app data from the server, falling back to locally cached copies. Each request
 * goes through useUploadService and a JsonCallback, which turns the Retrofit response into either
 * a parsed JSON object or an error message. For the interface and the images, a successful body is
 * parsed, handed to the local repository for caching and delivered at once. On error the cached
 * copy is delivered instead, or the error message when nothing is cached. Attendee checks and
 * invites have no local fallback.
 */
package app.data

import android.app.Application
import app.auth2.AuthImagesTuple
import app.banner.Logger
import app.banner.NetworkUtils
import app.data.local.AppRepository
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.ShareMicrosite
import com.prinonor.ievent_remastered.network.ApiClient
import executors.AppExecutors
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app interface and images come from the server and are cached through AppRepository; when the
 * server fails, the cached copy is served.
 */
class GeneralRepositoryImpl(
    app: Application,
    appExecutors: AppExecutors,
    appDatabase: AppDatabase,
    private val mNetworkHandler: ApiClient,
    private val mAppLocalRepo: AppRepository
) : GeneralRepository {

    override fun getSplash(callback: GeneralRepository.SplashCallback) {
        // The cache write is not awaited: the caller receives the fresh interface whether or not
        // onComplete has run yet.
        mNetworkHandler.useUploadService().getJson("api/v1/app/interface?event_id=45", null, null, JsonCallback({ body ->
            val appInterface = NetworkUtils.fromJson(body, AppInterfaceResponse::class.java)
            mAppLocalRepo.cacheInterface(appInterface, object : AppRepository.ImagesSavedCallback {
                override fun onComplete() {}
            })
            callback.onSplashLoaded(appInterface)
        }, { message ->
            mAppLocalRepo.fetchInterface(object : AppRepository.InterfaceCallback {
                override fun onResult(appInterface: AppInterfaceResponse?) {
                    // The server's message reaches the caller only when no cached interface
                    // exists; a cached copy hides the network error.
                    if (appInterface != null) callback.onSplashLoaded(appInterface) else callback.onSplashError(message)
                }
            })
        }))
    }

    override fun getAppImages(callback: GeneralRepository.AppImagesCallback) {
        mNetworkHandler.useUploadService().getJson("api/v1/app/images?event_id=45", null, null, JsonCallback({ body ->
            val images = NetworkUtils.fromJson(body, AppImagesResponse::class.java)
            mAppLocalRepo.cacheImages(images, object : AppRepository.ImagesSavedCallback {
                override fun onComplete() {}
            })
            callback.onSuccess(images)
        }, { message ->
            mAppLocalRepo.fetchImages(object : AppRepository.ImagesCallback {
                override fun onResult(appImages: AppImagesResponse?) {
                    if (appImages != null) callback.onSuccess(appImages) else callback.onError(message)
                }
            })
        }))
    }

    override fun getLocalImages(callback: GeneralRepository.LocalImagesCallback) {
        mAppLocalRepo.fetchTheme(object : AppRepository.ThemeCallback {
            override fun onResult(tuple: AuthImagesTuple?) {
                callback.onLocalImages(tuple)
            }
        })
    }

    override fun checkAttendee(map: HashMap<String, String>, callback: GeneralRepository.AttendeeCallback) {
        mNetworkHandler.useUploadService().getJson("api/v1/attendee/check", null, map, JsonCallback({ body ->
            callback.onAttendeeFound(NetworkUtils.fromJson(body, CheckAttendeeResponse::class.java))
        }, { message -> callback.onAttendeeError(message) }))
    }

    override fun inviteUser(map: HashMap<String, Any>, callback: GeneralRepository.InviteCallback) {
        // The success body is ignored: any 200 whose body parses as a JSON object counts as a sent
        // invite.
        mNetworkHandler.useUploadService().postForm("api/v1/attendee/invite", null, map, JsonCallback({
            callback.onInviteSent()
        }, { message -> callback.onInviteError(message) }))
    }

    /**
     * The share link of the event's microsite; the cached app interface holds it too.
     */
    override fun getShareMicrosite(callback: GeneralRepository.ShareCallback) {
        // On error the message is dropped and the same callback is handed to the local repository,
        // so the caller cannot tell a server answer from a cached one.
        mNetworkHandler.useUploadService().getJson("api/v1/microsite/share?event_id=45", null, null, JsonCallback({ body ->
            callback.onShare(NetworkUtils.fromJson(body, ShareMicrosite::class.java))
        }, { mAppLocalRepo.fetchShare(callback) }))
    }

    /**
     * A 200 with a JSON body goes to onJson; anything else to onError with the server's
     * {"error":{"message"}} text, or the HTTP status text, or the failure's message.
     */
    private class JsonCallback(
        private val onJson: (JSONObject) -> Unit,
        private val onError: (String) -> Unit
    ) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Logger.debug(tag, "onResponse() : Response Code " + response.code())
            // Only status 200 is treated as success; a 201 or 204, or a 200 whose body is not a
            // JSON object, falls through to the error path.
            val json = try {
                if (response.code() == 200) JSONObject(response.body()!!.string()) else null
            } catch (e: Exception) {
                null
            }
            if (json != null) {
                onJson(json)
                return
            }
            // Example: a 404 with error body {"error":{"message":"Not found"}} yields "Not found".
            // A 200 with body [] has no error body, so the !! throws, and the catch takes
            // response.message(). onError then receives the HTTP status text.
            val message = try {
                JSONObject(response.errorBody()!!.string()).getJSONObject("error").getString("message")
            } catch (e: Exception) {
                response.message()
            }
            onError(message)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.debug(tag, "onFailure(): " + t.message)
            // A throwable without a message still gives the caller non-null text.
            onError(t.message ?: "Network not available")
        }
    }

    companion object {
        val tag: String = GeneralRepositoryImpl::class.java.simpleName
    }
}
