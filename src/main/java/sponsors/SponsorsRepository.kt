/*
 * Reads and writes the stored SponsorsResponse off the main thread. Each call runs its DAO work on
 * the disk executor and then posts the result or a completion signal to the main-thread executor.
 * Callers get results only through SponsorsCallback or CompletionCallback.
 */
package sponsors

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.SponsorsResponse
import executors.AppExecutors

class SponsorsRepository(appDatabase: AppDatabase, appExecutors: AppExecutors) {

    private val database: AppDatabase
    val appExecutors: AppExecutors

    fun loadSponsors(sponsorsData: SponsorsCallback) {
        appExecutors.diskIO().execute {
            val sponsors =  database.sponsorsDao().get()
            appExecutors.mainThread().execute {
                sponsorsData.onLoaded(sponsors)
            }
        }
    }

    fun saveSponsors(appInterface: SponsorsResponse, callback: CompletionCallback) {
        appExecutors.diskIO().execute {
            database.sponsorsDao().insert(appInterface)
            appExecutors.mainThread().execute {
                callback.onComplete()
            }
        }
    }

    interface SponsorsCallback {
        /**
         * The parameter is nullable even though the DAO's get declares a non-null
         * SponsorsResponse.
         */
        fun onLoaded(appInterface: SponsorsResponse?)
    }

    interface CompletionCallback {
        fun onComplete()
    }


    init {
        database = appDatabase
        this.appExecutors = appExecutors
    }
}
