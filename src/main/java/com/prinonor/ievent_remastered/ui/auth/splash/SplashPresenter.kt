/*
 * Runs the splash screen. It applies a locally cached theme, then loads the app interface from the
 * general repository. On success it stores the time zone, hands the view the interface data and
 * auth images, and starts the image, ads and linked-account steps. The linked path runs from
 * connection status to the user profile and, for non-attendees, to a server attendee lookup that
 * stores the attendee status and moves the device between messaging topics. attachView must run
 * before start, because every step reads the lateinit view; the profile, attendee and error
 * callbacks never check isActive before using it.
 */
package com.prinonor.ievent_remastered.ui.auth.splash

import ads.AdsSource
import analytics.AnalyticsDataSource
import app.auth2.AuthImagesTuple
import app.banner.ThemeManager
import app.chat.ChatRepository
import app.data.AttendeeProfileRepository
import app.data.GeneralRepository
import config.AppConfig
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.AdsResponse
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.UserProfile
import com.google.firebase.messaging.FirebaseMessaging

import android.util.Log

class SplashPresenter(
    val mGenRepo: GeneralRepository,
    val mLinkedInRepo: AttendeeProfileRepository,
    private val mAdsRepo: AdsSource,
    private val mFirestoreRepo: ChatRepository,
    private val mAnalyticsRepo: AnalyticsDataSource
) : SplashContract.Presenter {

    /**
     * Assigned only in attachView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: SplashContract.View



    override fun start() {
        // The only other setLoading call is setLoading(true) in onSplashError.
        mView.setLoading(false)

        //Apply the cached theme first, then load the app interface.
        loadLocalImages()
        loadAppInterface()
    }

    private fun loadLocalImages() {
        mGenRepo.getLocalImages(object : GeneralRepository.LocalImagesCallback {
            override fun onLocalImages(authImagesTuple: AuthImagesTuple?) {
                // A missing tuple, an inactive view or a tuple whose theme is null all leave the
                // current look unchanged.
                if (!mView.isActive() || authImagesTuple == null) return
                authImagesTuple.theme?.let { mView.applyTheme(it) }
            }
        })
    }

    private fun loadAppInterface() {
        mGenRepo.getSplash(object : GeneralRepository.SplashCallback {
            override fun onSplashLoaded(appInterfaceData: AppInterfaceResponse) {
                if (!mView.isActive()) return
                // When this returns true, the view has already been sent to the main screen, so
                // the time zone, navigation, images, ads and linked check are all skipped.
                if (shouldShowFullpageAd(appInterfaceData.androidStableVersion)) return

                AppConfig.timeZoneId = appInterfaceData.timezone.toString()
                mView.showAppInterface(appInterfaceData)
                appInterfaceData.splashRedirectUrl?.let { mView.showUrl(it) }

                val authImagesTuple = AuthImagesTuple(
                    appInterfaceData.splashUrl,
                    appInterfaceData.coverUrls,
                    appInterfaceData.theme
                )


                // This is null when globalSettings, ads or fullpageFrequency is missing, and the
                // null is passed to navigateTo as is.
                val fullpageFrequency = appInterfaceData.globalSettings?.ads?.fullpageFrequency?.toInt()
                mView.navigateTo(authImagesTuple, true, fullpageFrequency)
                //Show the loading indicator only when no theme is cached.
                if (ThemeManager.getCurrentTheme() == null) {
                    mView.showLoading()
                }

                // All three run only after a successful splash that did not divert to the main
                // screen; the ads result is discarded.
                fetchAppImages()
                fetchAppAds()
                routeByLinkedStatus(appInterfaceData)
            }

            override fun onSplashError(message: String) {
                // Unlike the success path, this does not check isActive first.
                mView.setLoading(true)
                mView.showMessage(message)
            }
        })
    }

    override  fun attachView(view: SplashContract.View) {
        this.mView = view
    }

    override fun processAdvertisement(advertisements: Advertisements) {
        // The returned message is ignored, so a failed save is not visible from here.
        mAnalyticsRepo.saveAdvertisements(advertisements, object : AnalyticsDataSource.Callback2{
            override fun onResult(message: String) {
            }
        })
    }

    private fun routeByLinkedStatus(response: AppInterfaceResponse) {
        // Only the inactive branch calls hideLoading; the linked path ends in showPermissions,
        // showNetworkError or hideProgress instead.
        if (response.isLinkedActive()) {
            checkLinkedInStatus()
        } else {
            mView.hideLoading()
        }
    }

    /**
     * When connected, the device leaves poll_guest even if the view is gone, and the profile is
     * fetched only while the view is active. When not connected, the attached check picks between
     * the permissions and network-error screens.
     */
    fun checkLinkedInStatus() {
        mLinkedInRepo.checkConnected(object : AttendeeProfileRepository.BooleanCallback {
            override fun onConnectionChecked(connected: Boolean) {
                if (connected) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                    if (mView.isActive()) {
                        fetchUserProfile()
                    }
                } else {
                    if (mView.isViewAttached()) {
                        mView.showPermissions()
                    } else {
                        mView.showNetworkError()
                    }
                }
            }
        })
    }

    private fun fetchUserProfile() {
        mLinkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {
                // attendeeStatus must be non-null here, because !! throws otherwise. Both
                // not-an-attendee states go on to the server check.
                if (user.attendeeStatus!! == AttendeeStatus.NOT_AN_ATTENDEE.value || user.attendeeStatus!! == AttendeeStatus.NOT_AN_ATTNDEE_NOT_PENDING.value) {
                    checkAttendeeOnServer(user)
                } else if (user.attendeeStatus!! == AttendeeStatus.VERIFICATION_PENDING.value) {
                    mView.showMessage("Please check your email for verification link")
                    mView.showPermissions()
                } else {
                    // Only a positive id swaps the guest topic for the attendee topic. A zero id
                    // still reaches addUserNode as "0".
                    if (user.attendeeId > 0) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                        FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee")
                    }
                    addUserNode(user.attendeeId.toString())
                    mView.showPermissions()
                }
            }

            override fun onProfileError(message: String) {
                // The error message is not shown; the flow goes on to permissions anyway.
                mView.showPermissions()
            }
        })
    }

    private fun addUserNode(udid: String) {
        // The listener overrides nothing, so the interface's default members handle every chat
        // callback.
        mFirestoreRepo.joinChat(udid, object : ChatRepository.ChatListener {})
    }

    private fun checkAttendeeOnServer(profile: UserProfile) {
        // A profile without an email ends the flow here, with no message and no progress change.
        val email = profile.email ?: return

        // The email is the search term, and the udid is read from the view when the call is made.
        val params = hashMapOf(
            "event_id" to "45",
            "search" to email,
            "udid" to mView.getUdid()
        )

        mGenRepo.checkAttendee(params, object : GeneralRepository.AttendeeCallback {
            override fun onAttendeeFound(data: CheckAttendeeResponse) {
                // The topic swap depends on the locally stored profile id, not on the server's
                // response.
                if (profile.attendeeId > 0) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                    FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee")
                }

                // equals on a null receiver is false, so a missing flag falls to the pending
                // branch. The verified branch needs data.attendeeId, since !! throws when it is
                // absent; the pending branch passes 0 then, which keeps the stored id.
                if (data.data?.isVerified.equals("yes", ignoreCase = true)) {
                    val status = AttendeeStatus.VERIFIED_USER
                    mLinkedInRepo.updateAttendeeStatus(status, data.data?.attendeeId?.toInt()!!)
                    mView.showPermissions()
                } else {
                    val status = AttendeeStatus.VERIFICATION_PENDING
                    mLinkedInRepo.updateAttendeeStatus(status, data.data?.attendeeId?.toInt() ?: 0)
                    mView.hideProgress()
                }
            }

            override fun onAttendeeError(message: String) {
                // The error is logged under the tag "error"; the user only sees the progress
                // indicator disappear.
                Log.d("error", message)
                mView.hideProgress()
            }
        })
    }

    private fun fetchAppAds() {
        // Both outcomes are ignored, so this call matters only for what AdsSource does internally.
        mAdsRepo.fetchAds(object : AdsSource.AdsListener {
            override fun onSuccess(adsResponse: AdsResponse) {
            }

            override fun onError(message: String) {
            }
        })
    }

    private fun fetchAppImages() {
        mGenRepo.getAppImages(object : GeneralRepository.AppImagesCallback {
            override fun onSuccess(imagesResponse: AppImagesResponse) {
                if (!mView.isActive()) return
                mView.showAppImages(imagesResponse)
            }

            override fun onError(messages: String) {
                if (!mView.isActive()) return
                mView.showMessage(messages)
            }
        })
    }

    /**
     * Only a non-null version above 4 shows the main screen and returns true. For example, 5
     * diverts the flow, while 4 or null return false and the splash continues.
     */
    private fun shouldShowFullpageAd(androidStableVersion: Int?): Boolean {

       if (androidStableVersion != null) {
            if (androidStableVersion > 4) {
                mView.showMainScreen()
                return true
            }
        }
        return false
    }

}
