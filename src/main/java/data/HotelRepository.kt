package data

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.HotelInfoResponse
import executors.AppExecutors

class HotelRepository(
    private val appDatabase: AppDatabase,
    val appExecutors: AppExecutors
) {

    interface HotelInfoCallback {
        fun onLoaded(hotelInfo: HotelInfoResponse?)
    }

    interface SaveCallback {
        fun onSaved()
    }

    /**
     * Reads the hotel info from the local database (executed on a background thread)
     * and delivers the result to the provided callback on the main thread.
     */
    fun getHotelInfo(callback: HotelInfoCallback) {
        // Database work runs on diskIO, and only the callback moves to mainThread.
        appExecutors.diskIO.execute {
            // A null result is passed to onLoaded unchanged.
            val hotelInfo = appDatabase.hotelInfoDao().readHotelInfo()

            appExecutors.mainThread.execute {
                callback.onLoaded(hotelInfo)
            }
        }
    }

    /**
     * Saves the hotel info to the local database (executed on a background thread)
     * and calls the callback once the operation is completed (on the main thread).
     */
    fun saveHotelInfo(hotelInfoData: HotelInfoResponse, callback: SaveCallback) {
        appExecutors.diskIO.execute {
            // onSaved is posted only after insert returns; if insert throws, the callback never
            // runs.
            appDatabase.hotelInfoDao().insert(hotelInfoData)

            appExecutors.mainThread.execute {
                callback.onSaved()
            }
        }
    }
}
