/*
 * Reports whether the session holds a user, delivering only to the most recent caller.
 */
package app.data

import android.app.Application
import com.prinonor.ievent_remastered.models.User

/**
 * Answers from the user that the session has stored.
 */
class NetworkUserChecker(app: Application, private val session: UserSession) : UserSessionChecker {
    private var pending: UserSessionChecker.SessionCallback? = null

    override fun checkUser(callback: UserSessionChecker.SessionCallback) {
        pending = callback
        session.fetchUser(object : UserSession.UserSessionCallback {
            override fun onMissing() {
                // Example: checkUser(A), then checkUser(B) before A's fetch answers. A's result
                // sees pending === B and is dropped, and after release() both are dropped.
                if (pending === callback) callback.onError("No user signed in")
            }

            override fun onLoaded(user: User) {
                if (pending === callback) callback.onSuccess(user)
            }
        })
    }

    override fun release() {
        pending = null
    }
}
