package app.data

import com.prinonor.ievent_remastered.models.User

/**
 * Checks that a signed-in user is stored before an authorised request is made.
 */
interface UserSessionChecker {
    fun checkUser(callback: SessionCallback)

    /**
     * Drops the pending check, so its result reaches no one.
     */
    fun release()

    interface SessionCallback {
        fun onError(message: String)
        fun onSuccess(user: User)
    }
}
