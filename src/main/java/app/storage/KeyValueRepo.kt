package app.storage

import com.prinonor.ievent_remastered.database.AppDatabase
import executors.AppExecutors

/**
 * Reads values of the keyValuePair table on the disk executor; results arrive on the main thread.
 */
class KeyValueRepo(private val appExecutors: AppExecutors, private val appDatabase: AppDatabase) {

    /**
     * onResult gets null when the key is not stored.
     */
    fun get(key: String, callback: KeyValueCallback) {
        appExecutors.diskIO().execute {
            val pair = appDatabase.generalKeyValuePairDao().getByKey(key)
            appExecutors.mainThread().execute { callback.onResult(pair?.value) }
        }
    }

    interface KeyValueCallback {
        fun onResult(result: String?)
    }
}
