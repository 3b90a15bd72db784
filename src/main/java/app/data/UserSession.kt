/*
 * Contract for reading the stored access token and loading the signed-in user through callbacks.
 */
package app.data

import com.prinonor.ievent_remastered.models.User

interface UserSession {
    fun getAccessToken(): String
    fun fetchUser(callback: UserSessionCallback?)

    interface UserSessionCallback {
        fun onMissing()
        fun onLoaded(user: User)
    }
}
