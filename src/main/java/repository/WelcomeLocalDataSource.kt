/*
 * Keeps a cached welcome in the local database. Reads and writes run on the disk I/O executor.
 * Read results are posted back to the main thread, where a null row becomes onNoWelcome. Saving
 * deletes all rows before inserting, so the given welcome replaces whatever was stored.
 */
package repository

import executors.AppExecutors
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Welcome

class WelcomeLocalDataSource(
        var appDatabase: AppDatabase,
        var appExecutors: AppExecutors
) : WelcomeRepository {

    /**
     * isConnected is ignored; the local copy is read in every case.
     */
    override fun fetchWelcome(isConnected: Boolean, callback: WelcomeRepository.Callback2) {
        appExecutors.diskIO().execute {
            loadWelcomeAsync(callback)
        }
    }

    private fun loadWelcomeAsync(callback: WelcomeRepository.Callback2) {
        val welcome = appDatabase.welcomeDao().getWelcome()
        // The database read happens off the main thread, but the callbacks reach the presenter,
        // which updates views, so the result is dispatched on the main thread.
        appExecutors.mainThread().execute {
            dispatchResult(welcome, callback)
        }
    }

    private fun dispatchResult(welcome: Welcome?, callback: WelcomeRepository.Callback2) {
        if (welcome != null) {
            callback.onWelcomeLoaded(welcome)
        } else {
            callback.onNoWelcome()
        }
    }

    fun saveWelcome(welcome: Welcome) {
        appExecutors.diskIO().execute {
            saveWelcomeAsync(welcome)
        }
    }

    private fun saveWelcomeAsync(welcome: Welcome) {
        appDatabase.welcomeDao().deleteAll()
        appDatabase.welcomeDao().insert(welcome)
    }

    fun clearWelcome() {
        appExecutors.diskIO().execute {
            runClearWelcome()
        }
    }

    private fun runClearWelcome() {
        appDatabase.welcomeDao().deleteAll()
    }

    companion object
}
