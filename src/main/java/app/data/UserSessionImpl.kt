/*
 * Answers session queries from two stores: the access token comes from SurveyPreferences, and the
 * user is stored as JSON under AppConfig.userKey in the key-value repository. fetchUser answers at
 * once from the in-memory user when one is held. Otherwise it reads the repository, and
 * KeyValueUserCallback decodes the result into a User.
 */
package app.data

import android.content.Context
import app.banner.JsonUtils
import app.banner.SurveyPreferences
import app.storage.KeyValueRepo
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.User
import config.AppConfig

class UserSessionImpl(private val keyValuePairRepo: KeyValueRepo, private val context: Context = IEventApp.instance) :
    UserSession {
    private var user: User? = null


    private fun loadUser(callback: UserSession.UserSessionCallback?) {
        keyValuePairRepo.get(
            AppConfig.userKey,
            KeyValueUserCallback(
                callback
            )
        )
    }

    /**
     * The token that sign-in stores in preferences; "" when there is none.
     */
    override fun getAccessToken(): String {
        return SurveyPreferences.getInstance(context).getString(AppConfig.accessTokenKey, "") ?: ""
    }

    /**
     * The callback may be null, in which case the user is still looked up but nobody is told the
     * outcome.
     */
    override fun fetchUser(callback: UserSession.UserSessionCallback?) {
        if (user != null) {
            callback?.onLoaded(user!!)
        } else {
            loadUser(callback)
        }
    }

    class KeyValueUserCallback(private val callback: UserSession.UserSessionCallback?) :
        KeyValueRepo.KeyValueCallback {

        override fun onResult(result: String?) {
            // A null result means no user is stored under the key and leads to onMissing instead
            // of a decode attempt.
            if (result != null) {
                val user = JsonUtils.fromJsonString(result, User::class.java)
                callback?.onLoaded(user)
            } else {
                callback?.onMissing()
            }
        }
    }

    companion object
}
