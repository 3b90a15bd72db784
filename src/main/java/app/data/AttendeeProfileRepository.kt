/*
 * Declares callback-based access to the attendee's profile. Each result or error comes back
 * through one of the nested listener interfaces rather than a return value, and
 * updateAttendeeStatus reports nothing back.
 */
package app.data

import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.LinkedInShare
import com.prinonor.ievent_remastered.models.UserProfile

/**
 * The signed-in attendee's LinkedIn profile: stored locally, fetched from LinkedIn, shared to it.
 */
interface AttendeeProfileRepository {
    fun getProfile(callback: ProfileCallback)
    fun fetchProfile(callback: ProfileCallback)
    fun checkConnected(callback: BooleanCallback)
    fun updateAttendeeStatus(status: AttendeeStatus, attendeeId: Int)
    fun shareOnLinkedIn(payload: LinkedInShare, callback: LinkedInShareCallback)

    /**
     * Shared by getProfile and fetchProfile, so one listener can serve either call; errors arrive
     * as plain message text.
     */
    interface ProfileCallback {
        fun onProfile(user: UserProfile)
        fun onProfileError(message: String)
    }

    interface BooleanCallback {
        fun onConnectionChecked(connected: Boolean)
    }

    interface LinkedInShareCallback {
        fun onShareSuccess()
        fun onShareError(message: String)
    }
}
