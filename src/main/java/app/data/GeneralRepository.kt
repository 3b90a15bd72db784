/*
 * Declares callback-based loading of the event's app interface, images and share data, plus
 * attendee checks and invites. Each call answers through its own nested listener. The caller
 * learns the outcome only from which of the listener's methods is called.
 */
package app.data

import app.auth2.AuthImagesTuple
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.ShareMicrosite

/**
 * The event's app interface (splash, menu, theme), its images, attendee checks and invites.
 */
interface GeneralRepository {
    fun getSplash(callback: SplashCallback)
    fun getAppImages(callback: AppImagesCallback)
    fun getLocalImages(callback: LocalImagesCallback)
    fun checkAttendee(map: HashMap<String, String>, callback: AttendeeCallback)
    fun inviteUser(map: HashMap<String, Any>, callback: InviteCallback)
    fun getShareMicrosite(callback: ShareCallback)

    interface SplashCallback {
        fun onSplashLoaded(appInterfaceData: AppInterfaceResponse)
        fun onSplashError(message: String)
    }

    interface AppImagesCallback {
        fun onSuccess(imagesResponse: AppImagesResponse)
        fun onError(messages: String)
    }

    interface LocalImagesCallback {
        /**
         * Has no error method, and the tuple is nullable, so callers must handle a null result.
         */
        fun onLocalImages(authImagesTuple: AuthImagesTuple?)
    }

    interface AttendeeCallback {
        fun onAttendeeFound(data: CheckAttendeeResponse)
        fun onAttendeeError(message: String)
    }

    interface InviteCallback {
        fun onInviteSent()
        fun onInviteError(message: String)
    }

    interface ShareCallback {
        /**
         * Likewise nullable and without an error method.
         */
        fun onShare(microsite: ShareMicrosite?)
    }

    companion object {
        const val TAG = "GeneralRepository"
    }
}
