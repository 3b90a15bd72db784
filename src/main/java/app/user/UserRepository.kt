/*
 * Keeps one user profile cached in memory, backed by the user profile DAO. Database work runs on
 * the disk executor, and callbacks run on the main-thread executor. fetchCurrentUser answers from
 * the cache only when the cached profile has a non-empty email; otherwise it reads the database.
 * saveUser inserts into the database first and then refreshes the cache.
 */
package app.user

import android.text.TextUtils
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.UserProfile
import executors.AppExecutors

class UserRepository(
    private val appDatabase: AppDatabase,
    val appExecutors: AppExecutors
) {

    private var currentUser: UserProfile? = null

    interface UserCallback {
        fun onUser(user: UserProfile)
        fun onEmpty()
    }

    interface DoneCallback {
        fun onDone()
    }

    fun fetchCurrentUser(callback: UserCallback) {
        // A cached user without an email counts as missing, so the database is read again; for
        // example, a profile saved with an empty email is never served from the cache.
        if (currentUser != null && !TextUtils.isEmpty(currentUser!!.email)) {
            appExecutors.mainThread().execute { callback.onUser(currentUser!!) }
            return
        }
        appExecutors.diskIO().execute {
            val u = appDatabase.userProfileDao().get()
            if (u != null) {
                // The cache is filled from the database here, so the next call can skip the disk
                // read if this profile has an email.
                currentUser = u
                appExecutors.mainThread().execute { callback.onUser(u) }
            } else {
                appExecutors.mainThread().execute { callback.onEmpty() }
            }
        }
    }

    fun saveUser(user: UserProfile?, callback: DoneCallback?) {
        appExecutors.diskIO().execute {
            // A null user writes nothing and leaves the cache as it was, yet the callback below
            // still fires.
            user?.let {
                appDatabase.userProfileDao().insert(it)
                currentUser = it
            }
            appExecutors.mainThread().execute { callback?.onDone() }
        }
    }
}
