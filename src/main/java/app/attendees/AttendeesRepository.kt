/*
 * Combines the local database store with the remote API into one attendee data source. Single
 * attendee lookups read only local data, and login goes only to the remote side. For the list, the
 * enabled flag chooses between a remote fetch that refreshes or clears the local cache and a
 * local-only read. Remote errors fall back to cached attendees joined with cached global settings,
 * and the nested callback classes perform that join and pass the merged result or any error to the
 * caller's callback.
 */
package app.attendees

import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AttendeesResponse
import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings

/**
 * Attendee data source that combines the local storage with the remote API.
 */
 class AttendeesRepository(val attendeesLocalDataSource: AttendeesLocalDataSource, private val attendeesRemoteDataSource: AttendeesRemoteDataSource) : AttendeesDataSource {

    override fun getAttendee(id: String?, callback: AttendeesDataSource.AttendeeCallback) {
         attendeesLocalDataSource.getAttendee(id,callback)
    }

    override fun getAttendees(enabled: Boolean, callback: AttendeesDataSource.AttendeesResponseCallback) {

        if(enabled){
            attendeesRemoteDataSource.getAttendees(false, object : AttendeesDataSource.AttendeesResponseCallback {
                override fun onEmpty() {
                    // An empty remote list also wipes the cached attendees and settings, so a
                    // later local read reports no data instead of stale rows.
                    attendeesLocalDataSource.clearAll()
                    callback.onEmpty()
                }

                override fun onSuccess(attendeesResponse: AttendeesResponse) {
                    // The cache writes run in the background, so the caller is answered at once
                    // with the remote response rather than after the save finishes.
                    attendeesLocalDataSource.saveAttendees(attendeesResponse.data)
                    attendeesLocalDataSource.saveGlobalSettings(attendeesResponse.globalSettings!!)
                    callback.onSuccess(attendeesResponse)
                }

                override fun onError(message: String) {
                    // The remote error text travels with the fallback, so if the cache is empty
                    // the caller still sees why the network call failed.
                    attendeesLocalDataSource.loadAttendeeList(false, LocalListCallback(this@AttendeesRepository,callback,message.toString()))
                }
            })
        }else{
            loadAttendeesFromLocal(callback)
        }

    }

    override fun login(queryMap: HashMap<String, Any>, callback: AttendeesDataSource.LoginCallback) {

        attendeesRemoteDataSource.login(queryMap,callback)

    }


    private fun loadAttendeesFromLocal(callback: AttendeesDataSource.AttendeesResponseCallback){
        attendeesLocalDataSource.loadAttendeeList(false,object :AttendeesDataSource.AttendeeListCallback{
            override fun onSuccess(attendeeList: MutableList<Attendee>) {

                attendeesLocalDataSource.getGlobalSettings(RemoteSettingsCallback(attendeeList, callback))

            }

            override fun onEmpty() {
                // On the local-only path an empty cache is reported as an error, not through
                // onEmpty.
                callback.onError("Network not available")
            }

        })
    }


    /**
     * Joins the cached list with the cached settings on the local-only path; if no settings are
     * stored, the "Attendee Not Found" error from the local store reaches the caller even though
     * attendees exist.
     */
    class RemoteSettingsCallback(private val attendeeList: MutableList<Attendee>, val callback: AttendeesDataSource.AttendeesResponseCallback): AttendeesDataSource.GlobalSettingsCallback {
        override fun onSuccess(globalSettings: AtttendeeGlobalSettings) {
            val response = AttendeesResponse()
            response.data = attendeeList
            response.globalSettings = globalSettings
            callback.onSuccess(response)
        }

        override fun onError(message: String) {
            /* Errors are passed on to the caller. */
            callback.onError(message)
        }

    }

    class LocalListCallback(private val repository: AttendeesRepository, private val callback: AttendeesDataSource.AttendeesResponseCallback, val message: String) : AttendeesDataSource.AttendeeListCallback{

        override fun onEmpty() = callback.onError(message)

        override fun onSuccess(attendeeList: MutableList<Attendee>) {
            repository.attendeesLocalDataSource.getGlobalSettings(AttendeesWithSettingsCallback(attendeeList,callback))
        }
    }

    /**
     * Performs the same join as RemoteSettingsCallback, reached after a remote error through
     * LocalListCallback.
     */
    class AttendeesWithSettingsCallback(private val attendeeList: MutableList<Attendee>, private val callback: AttendeesDataSource.AttendeesResponseCallback) : AttendeesDataSource.GlobalSettingsCallback {
        override fun onSuccess(globalSettings: AtttendeeGlobalSettings) {
            val response = AttendeesResponse()
            response.data = attendeeList
            response.globalSettings = globalSettings
            callback.onSuccess(response)
        }

        override fun onError(message: String) {
            /* Errors are passed on to the caller. */
            callback.onError(message)
        }

    }

}
