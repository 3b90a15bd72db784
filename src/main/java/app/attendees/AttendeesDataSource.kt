/*
 * Declares the contract shared by the local store, the remote API client and the repository that
 * combines them. It covers login, fetching the attendee list and fetching one attendee, and each
 * one answers through a callback instead of a return value; the nested callback types carry the
 * outcomes.
 */
package app.attendees

import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AttendeesResponse
import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse

interface AttendeesDataSource {

    fun login(queryMap: HashMap<String,Any>, callback: LoginCallback)

    fun getAttendees(enabled: Boolean, callback: AttendeesResponseCallback)

    fun getAttendee(id: String?, callback: AttendeeCallback)

    interface LoginCallback {
        fun onSuccess(checkAttendeeResponse: CheckAttendeeResponse?)
        fun onError(message: String)
    }

    interface AttendeesResponseCallback {
        fun onEmpty()
        fun onSuccess(attendeesResponse: AttendeesResponse)
        fun onError(message: String)
    }

    interface AttendeeCallback {
        fun onSuccess(attendee: Attendee)
        fun onError(message: String)
    }

    /**
     * Unlike the response callback, this list callback has no error path; an empty result is its
     * only outcome other than success.
     */
    interface AttendeeListCallback {
        fun onEmpty()
        fun onSuccess(attendeeList: MutableList<Attendee>)
    }

    interface GlobalSettingsCallback{
        fun onSuccess(globalSettings: AtttendeeGlobalSettings)
        fun onError(message: String)
    }
}
