/*
 * Keeps attendees and their global settings in the app database. Every database access runs as a
 * task on the disk executor, and read results are handed back on the main thread, so callers
 * receive callbacks on the main thread. Writes finish in the background and give no completion
 * signal. The repository calls the save and clear methods after a remote fetch and reads from here
 * when it needs cached data.
 */
package app.attendees

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings
import executors.AppExecutors

class AttendeesLocalDataSource(val appDatabase: AppDatabase, val appExecutors: AppExecutors) : AttendeesDataSource {

    override fun login(queryMap: HashMap<String, Any>, callback: AttendeesDataSource.LoginCallback) {

    }

    override fun getAttendees(enabled: Boolean, callback: AttendeesDataSource.AttendeesResponseCallback) {

    }


    override fun getAttendee(id: String?, callback: AttendeesDataSource.AttendeeCallback) {

        // Read on the disk executor, deliver the result on the main thread.
        appExecutors.diskIO().execute {

            val attendee = appDatabase.attendeeDao().findById(id)
            appExecutors.mainThread().execute {
                // A missing row, for example for an unknown id, ends in onError with "Attendee Not
                // Found".
                if (attendee != null) {
                    callback.onSuccess(attendee)
                } else {
                    callback.onError("Attendee Not Found")
                }
            }
        }
    }

    /**
     * Empties both the attendee and the global settings tables in one background task; the
     * repository calls this when the server reports no attendees.
     */
    fun clearAll() {
        appExecutors.diskIO().execute{
            appDatabase.attendeeDao().deleteAll()
            appDatabase.globalSettingsDao().deleteAll()
        }
    }

    fun loadAttendeeList(enabled: Boolean, callback: AttendeesDataSource.AttendeeListCallback) {
        appExecutors.diskIO().execute {
            val attendeeList = appDatabase.attendeeDao().getAll()
            appExecutors.mainThread().execute {
                // An empty table with zero rows ends in onEmpty rather than an empty list, and a
                // non-empty result is copied into a mutable list.
                if (attendeeList.size>0) {
                    callback.onSuccess(attendeeList.toMutableList())
                }else{
                    callback.onEmpty()
                }
            }
        }
    }

    /**
     * Replaces rather than merges: old rows are deleted before the new list is inserted, so the
     * table holds only the latest list.
     */
    fun saveAttendees(attendeeList:  List<Attendee>){
        appExecutors.diskIO().execute {
            appDatabase.attendeeDao().deleteAll()
            appDatabase.attendeeDao().insertAll(attendeeList)
        }
    }

    /**
     * Both settings read paths end here, and a null row, meaning no settings were saved, becomes
     * onError.
     */
    private fun notifyGlobalSettings(atttendeeGlobalSettings: AtttendeeGlobalSettings?, globalSettingsCallback: AttendeesDataSource.GlobalSettingsCallback) {
        if(atttendeeGlobalSettings!= null){
            globalSettingsCallback.onSuccess(atttendeeGlobalSettings)
        }else{
            globalSettingsCallback.onError("Attendee Not Found")
        }
    }

    fun saveGlobalSettings(globalSettings: AtttendeeGlobalSettings) {
        appExecutors.diskIO().execute {
            appDatabase.globalSettingsDao().deleteAll()
            appDatabase.globalSettingsDao().insert(globalSettings)
        }
    }

    fun getGlobalSettings(callback: AttendeesDataSource.GlobalSettingsCallback){

        appExecutors.diskIO().execute {

            val atttendeeGlobalSettings = appDatabase.globalSettingsDao().getGlobalSettings()
            appExecutors.mainThread().execute {
                notifyGlobalSettings(atttendeeGlobalSettings,callback)
            }

        }
    }

}
