/*
 * Checks the general repository that AppModule builds against the local EventBackend. The splash
 * interface and image list fetched online must be served again from the in-memory database once
 * the backend is stopped. Attendee checks and invites must report the backend's answers through
 * their callbacks. Each callback call becomes a return value through await, which runs the main
 * looper until a callback fires. Success and error callbacks both pass a value to await, so the
 * test tells them apart by the value's type or text.
 */
package app.data

import android.app.Application
import app.auth2.AuthImagesTuple
import app.di.AppModule
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.ShareMicrosite
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralRepositoryTest : RepoTestBase() {

    private val repo by lazy { AppModule().provideUserRepo(IEventApp(), executors, db, api) }

    /**
     * Yields an AppInterfaceResponse on success or the error message String otherwise, hence the
     * Any type and the casts in the test.
     */
    private fun splash() = await<Any> { done -> repo.getSplash(object : GeneralRepository.SplashCallback {
        override fun onSplashLoaded(appInterfaceData: AppInterfaceResponse) = done(appInterfaceData)
        override fun onSplashError(message: String) = done(message)
    }) }

    private fun images() = await<Any> { done -> repo.getAppImages(object : GeneralRepository.AppImagesCallback {
        override fun onSuccess(imagesResponse: AppImagesResponse) = done(imagesResponse)
        override fun onError(messages: String) = done(messages)
    }) }

    @Test
    fun appInterfaceAndImagesAreCachedAndServedWhenTheServerIsDown() {
        // The cast fails the test with a ClassCastException if the repository reported an error
        // string instead.
        val online = splash() as AppInterfaceResponse
        assertEquals("Annual Membership Meeting 2021", online.title)
        val onlineImages = (images() as AppImagesResponse).data!!
        assertEquals(3, onlineImages.size)
        // Lets the disk executor run what the online calls queued before the backend stops, so the
        // offline reads below do not run ahead of the cache writes.
        drainDisk()
        // From here every request is refused, so the values below can only come from the database.
        backendDown()

        val cached = splash() as AppInterfaceResponse
        assertEquals(online.title, cached.title)
        assertEquals(online.dates, cached.dates)
        assertEquals(onlineImages, (images() as AppImagesResponse).data)
        // ShareCallback has no error method, so a missing microsite arrives as null and fails at
        // the !! below.
        val share = await<ShareMicrosite?> { done -> repo.getShareMicrosite(object : GeneralRepository.ShareCallback {
            override fun onShare(microsite: ShareMicrosite?) = done(microsite)
        }) }
        assertEquals(online.share!!.sharelink, share!!.sharelink)
        val local = await<AuthImagesTuple?> { done -> repo.getLocalImages(object : GeneralRepository.LocalImagesCallback {
            override fun onLocalImages(authImagesTuple: AuthImagesTuple?) = done(authImagesTuple)
        }) }
        assertEquals(online.theme, local!!.theme)
    }

    @Test
    fun attendeeCheckAndInviteReportTheServersAnswer() {
        // The map keys are the query fields; 45 is the event in the backend's data file.
        fun check(email: String) = await<Any> { done ->
            repo.checkAttendee(hashMapOf("event_id" to "45", "search" to email, "udid" to "device-1"), object : GeneralRepository.AttendeeCallback {
                override fun onAttendeeFound(data: CheckAttendeeResponse) = done(data)
                override fun onAttendeeError(message: String) = done(message)
            })
        }
        val found = check("maria@members.example") as CheckAttendeeResponse
        // Comparing pairs lets one assertion show both fields when it fails.
        assertEquals("11" to "yes", found.data!!.attendeeId to found.data!!.isVerified)
        assertEquals("Attendee not found", check("nobody@members.example"))

        fun invite(emails: String) = await<String> { done ->
            repo.inviteUser(hashMapOf("emails" to emails, "event_id" to "45"), object : GeneralRepository.InviteCallback {
                override fun onInviteSent() = done("sent")
                override fun onInviteError(message: String) = done(message)
            })
        }
        assertEquals("sent", invite("ann@members.example,bo@members.example"))
        // An empty e-mail list is expected to come back as this error message instead of being
        // sent.
        assertEquals("Pick at least one e-mail", invite(""))
    }
}
