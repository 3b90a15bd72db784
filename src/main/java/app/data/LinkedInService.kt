/*
 * Serves the attendee profile either from the local user store or from the LinkedIn API, and posts
 * shares on the member's behalf. fetchProfile requests "me" with the stored access token as a
 * bearer header, then chains fetchEmail. Its ProfileEmailCallback adds the email, hands the
 * profile to the caller and saves it through storeProfile. getProfile reads only the local
 * UserRepository. shareOnLinkedIn and updateAttendeeStatus first load that local profile, then
 * either post the share with the member id as owner or rewrite the attendee fields and save. Every
 * request reads the token from SurveyPreferences at call time.
 */
package app.data

import android.text.TextUtils
import android.util.Log
import app.banner.JsonUtils
import com.prinonor.ievent_remastered.BaseApp
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.LinkedInShare
import com.prinonor.ievent_remastered.models.UserEmailResponse
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.network.ApiClient
import com.google.firebase.messaging.FirebaseMessaging
import app.banner.Logger
import app.banner.SurveyPreferences
import app.user.UserRepository
import config.AppConfig
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results reach callers only through the callback objects passed in, and no method returns a
 * value.
 */
class LinkedInService(
    private val app: BaseApp,
    private val mNetworkHandler: ApiClient,
    private val linkedInLocal: UserRepository
) : AttendeeProfileRepository {

    /**
     * Reads only the locally saved user and never the network. ProfileLoadCallback turns a missing
     * user into the error "User not found!".
     */
    override fun getProfile(callback: AttendeeProfileRepository.ProfileCallback) {
        linkedInLocal.fetchCurrentUser(
            ProfileLoadCallback(
                callback
            )
        )
    }

    override fun fetchProfile(callback: AttendeeProfileRepository.ProfileCallback) {
        val loginService = mNetworkHandler.useLinkedInService()

        // The token is read from preferences on each call and falls back to "" when none is
        // stored.
        loginService.getAsync(
            "me",
            mNetworkHandler.bearerHeaders(
                SurveyPreferences.getInstance(app).getString(
                    AppConfig.accessTokenKey,
                    ""
                )
            ),
            null,
            object : Callback<ResponseBody> {
                // A throwable without a message reports its description.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.debug(
                        TAG,
                        "userProfile#onResponse(): " + t.message
                    )
                    callback.onProfileError(t.message ?: t.toString())
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Logger.debug(
                        TAG,
                        "userProfile#onResponse() : Response Code " + response.code()
                    )
                    // Only a 200 with a body continues. Any other status reports the HTTP reason
                    // phrase through onProfileError.
                    if (response.body() != null && response.code() == 200) {
                        try {
                            Logger.debug(
                                TAG,
                                "userProfile#onResponse(): " + response.body()!!
                            )
                            val profileResponse = JsonUtils.fromJson(
                                JSONObject(response.body()!!.string()),
                                UserProfile::class.java
                            )
                            // Leaves the "poll_guest" messaging topic once a member profile has
                            // parsed. The caller is not answered here, since fetchEmail delivers
                            // the profile.
                            FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic("poll_guest")

                            fetchEmail(callback, profileResponse)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            callback.onProfileError(response.message())
                        } catch (e: IOException) {
                            e.printStackTrace()
                            callback.onProfileError(response.message())
                        }
                    } else {
                        callback.onProfileError(response.message())
                    }
                }
            }
        )
    }

    /**
     * Adapts the repository's user callback to ProfileCallback. An exception thrown by the
     * caller's onProfile is caught and reported as "User not found!", so one load can reach both
     * onProfile and onProfileError.
     */
    class ProfileLoadCallback(private val callback: AttendeeProfileRepository.ProfileCallback) :
        UserRepository.UserCallback {
        override fun onUser(user: UserProfile) {
            Log.d("userData", user.toString())
            try {
                callback.onProfile(user)
            } catch (e: Exception) {
                callback.onProfileError("User not found!")
            }
        }

        override fun onEmpty() {
            callback.onProfileError("User not found!")
        }
    }

    /**
     * Reports connected exactly when a non-empty access token is stored, and answers synchronously
     * on the caller's thread.
     */
    override fun checkConnected(callback: AttendeeProfileRepository.BooleanCallback) {
        if (SurveyPreferences.getInstance(app)
                .getString(AppConfig.accessTokenKey, "") == null || TextUtils.isEmpty(
                SurveyPreferences.getInstance(
                    app
                ).getString(AppConfig.accessTokenKey, "")
            )
        ) {

            callback.onConnectionChecked(false)
        } else {
            callback.onConnectionChecked(true)
        }
    }

    /**
     * This is the second step of fetchProfile. It requests the member's email with the same bearer
     * token and passes the partly filled profile to ProfileEmailCallback.
     */
    private fun fetchEmail(
        callback: AttendeeProfileRepository.ProfileCallback,
        profile: UserProfile?
    ) {
        val loginService = mNetworkHandler.useLinkedInService()
        loginService.getAsync(
            "emailAddress?q=members&projection=(elements*(handle~))",
            mNetworkHandler.bearerHeaders(
                SurveyPreferences.getInstance(app).getString(
                    AppConfig.accessTokenKey,
                    ""
                )
            ),
            null,
            ProfileEmailCallback(
                profile,
                callback,
                this
            )
        )
    }

    /**
     * Fills a missing attendee status with NOT_AN_ATTNDEE_NOT_PENDING before saving, so every
     * profile saved here carries a status. EmptyCallback discards the save outcome.
     */
    private fun storeProfile(profile: UserProfile) {
        if (profile.attendeeStatus == null) {
            profile.attendeeStatus = AttendeeStatus.NOT_AN_ATTNDEE_NOT_PENDING.value
        }

        linkedInLocal.saveUser(
            profile,
            EmptyCallback()
        )
    }

    /**
     * Called only from ShareOwnerCallback, after the share owner has been set from the profile id.
     */
    private fun postShare(
        share: LinkedInShare,
        callback: AttendeeProfileRepository.LinkedInShareCallback
    ) {
        // Relative to the LinkedIn API base URL (setting ievent.linkedin.api.url), like the other requests.
        mNetworkHandler.useLinkedInService().shareOnLinkedIn(
            "shares",
            mNetworkHandler.bearerHeaders(
                SurveyPreferences.getInstance(app).getString(
                    AppConfig.accessTokenKey,
                    ""
                )
            ),
            share,
            ShareResponseCallback(
                share,
                callback
            )
        )
    }

    /**
     * A no-op completion for saves whose outcome nothing waits for.
     */
    class EmptyCallback : UserRepository.DoneCallback {
        override fun onDone() {
        }
    }

    /**
     * Works on the local profile only. If no user is saved, AttendeeStatusCallback ignores the
     * error and nothing changes.
     */
    override fun updateAttendeeStatus(verifiedUser: AttendeeStatus, attendeeId: Int) {
        getProfile(
            AttendeeStatusCallback(
                verifiedUser, attendeeId, this
            )
        )
    }

    /**
     * Loads the local profile first, because the share needs the member id for its owner URN.
     */
    override fun shareOnLinkedIn(
        payload: LinkedInShare,
        callback: AttendeeProfileRepository.LinkedInShareCallback
    ) {
        getProfile(
            ShareOwnerCallback(
                payload,
                this,
                callback
            )
        )
    }

    class ShareOwnerCallback(
        private val share: LinkedInShare,
        private val linkedInService: LinkedInService,
        private val callback: AttendeeProfileRepository.LinkedInShareCallback
    ) : AttendeeProfileRepository.ProfileCallback {

        override fun onProfile(user: UserProfile) {
            // For example, user id "abc123" gives the owner "urn:li:person:abc123".
            share.owner = "urn:li:person:" + user.id
            linkedInService.postShare(share, callback)
        }

        /**
         * The repository's message is dropped, so the share caller always sees "User not found".
         */
        override fun onProfileError(message: String) {
            callback.onShareError("User not found")
        }
    }

    class ShareResponseCallback(
        private val share: LinkedInShare,
        private val callback: AttendeeProfileRepository.LinkedInShareCallback
    ) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.debug(
                TAG,
                "LinedInShare#onResponse(): " + t.message
            )
            callback.onShareError(t.message ?: t.toString())
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Logger.debug(
                TAG,
                "LinedInShare#onResponse() : Response Code " + response.code() + share.toString()
            )
            if (response.body() != null && (response.code() == 200 || response.code() <= 300)) {
                // A success status still needs a body that parses as a JSON object before
                // onShareSuccess is called. Read or parse errors report the reason phrase instead.
                try {
                    Logger.debug(
                        TAG,
                        "LinedInShare#onResponse(): " + response.body()!!
                    )
                    val profileResponse = JsonUtils.fromJson(
                        JSONObject(response.body()!!.string()),
                        UserEmailResponse::class.java
                    )
                    callback.onShareSuccess()

                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onShareError(response.message())
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onShareError(response.message())
                }
            } else if (response.code() == 409) {
                // A 409 is reported with a fixed message rather than the server's text.
                callback.onShareError("Post already shared!")
            } else {
                // Other statuses try the error body's error.message field. A missing body or any
                // other shape throws, which falls back to the reason phrase.
                try {
                    callback.onShareError(
                        JSONObject(
                            response.errorBody()?.string()
                        ).getJSONObject("error").getString("message")
                    )
                } catch (e: Exception) {
                    callback.onShareError(
                        response.message()
                    )
                }
            }
        }
    }

    /**
     * Applies the requested status to the local profile and saves it. The attendee id is replaced
     * only when positive, so passing 0 or a negative id keeps the stored one.
     */
    class AttendeeStatusCallback(
        private val status: AttendeeStatus,
        private val attendeeId: Int,
        private val linkedInService: LinkedInService
    ) : AttendeeProfileRepository.ProfileCallback {
        override fun onProfile(user: UserProfile) {
            user.attendeeStatus = status.value
            if (attendeeId > 0) {
                user.attendeeId = attendeeId
            } else {
                user.attendeeId = user.attendeeId
            }

            linkedInService.storeProfile(user)
        }

        /**
         * A missing local profile is ignored, and no status is written.
         */
        override fun onProfileError(message: String) {
        }
    }

    /**
     * Completes fetchProfile: it copies the email from the email response into the profile carried
     * over from the "me" request, answers the caller, then saves.
     */
    class ProfileEmailCallback(
        private val profile: UserProfile?,
        private val callback: AttendeeProfileRepository.ProfileCallback,
        private val linkedInService: LinkedInService
    ) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.debug(
                TAG,
                "userProfile#onResponse(): " + t.message
            )
            callback.onProfileError(t.message ?: t.toString())
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            Logger.debug(
                TAG,
                "userProfile#onResponse() : Response Code " + response.code()
            )
            if (response.body() != null && response.code() == 200) {
                try {
                    Logger.debug(
                        TAG,
                        "userProfile#onResponse(): " + response.body()!!
                    )
                    val profileResponse = JsonUtils.fromJson(
                        JSONObject(response.body()!!.string()),
                        UserEmailResponse::class.java
                    )

                    // Only the first returned element's email is copied into the profile.
                    val element = profileResponse.elements?.get(0)
                    profile?.email = element?.handle!!.emailAddress
                    // onProfile runs before storeProfile starts the save.
                    callback.onProfile(profile!!)
                    linkedInService.storeProfile(profile)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callback.onProfileError(response.message())
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onProfileError(response.message())
                }
            } else {
                callback.onProfileError(response.message())
            }
        }
    }

    companion object {
        private val TAG = NetworkUserChecker::class.java.simpleName
    }
}
