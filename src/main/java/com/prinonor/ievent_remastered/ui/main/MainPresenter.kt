/*
 * Drives the main screen: it reads the stored profile, looks up notification counts, checks
 * attendee verification and loads the menu. It also forwards survey, advertisement and sign-in
 * requests to repositories. Results come back through anonymous callback objects that call mView,
 * so attachView must run before start or before any other call whose callback reaches the view.
 * The callbacks for notification read, ad tracking, attendee error and unread-id error have empty
 * bodies.
 */
package com.prinonor.ievent_remastered.ui.main

import analytics.AnalyticsDataSource
import app.data.AttendeeProfileRepository
import app.data.AutoLoginAction
import app.data.GeneralRepository
import app.notifications.firestore.NotificationRepository
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import survey.api.SurveyStateRepository

class MainPresenter(
    mGeneralRepo: GeneralRepository,
    mLinkedInRepo: AttendeeProfileRepository,
    mNotificationRepo: NotificationRepository,
    mAnalyticsRepo: AnalyticsDataSource,
    mSurveyLocalRepo: SurveyStateRepository,
    mFirestoreAuthRepository: AutoLoginAction,
) : MainContract.Presenter {

    /**
     * Set only by attachView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: MainContract.View
    private var generalRepo = mGeneralRepo
    private val linkedInRepo = mLinkedInRepo
    private val notificationRepo = mNotificationRepo
    private val analyticsRepo = mAnalyticsRepo
    private val surveyLocalRepo = mSurveyLocalRepo
    private val firestoreAuthRepo = mFirestoreAuthRepository

    /**
     * p is this presenter; every id the repository reports through onId is passed straight to
     * showDocumentId.
     */
    override fun authenticateUser(id: String, key: String, userId: String) = let { p ->

        notificationRepo.getUnreadIdsByField(id, key, userId, object : NotificationRepository.IdsCallback {
            override fun onId(documentId: String) {
                p.mView.showDocumentId(documentId)
            }

            override fun onError() {

            }
        })
    }

    override fun markNotificationRead(notificationRead: NewNotifModel, currentUserId: String) {

        notificationRepo.markNotificationRead(
            notificationRead,
            currentUserId,
            object : NotificationRepository.CompletionCallback {
                override fun onComplete() {

                }
            })
    }

    override fun checkSurveyStatus(surveyId: String) = let { p ->

        surveyLocalRepo.checkStarted(surveyId, object : SurveyStateRepository.StartedCallback {
            override fun onNotStarted() {
                p.mView.showSurveyResult(false)
            }

            override fun onStarted() {
                p.mView.showSurveyResult(true)
            }

        })
    }

    override fun loadMenu() = let { p ->
        generalRepo.getSplash(object : GeneralRepository.SplashCallback {
            override fun onSplashLoaded(appInterfaceData: AppInterfaceResponse) {
                // A main screen closed before the menu came has no place to show it.
                if (!p.mView.isActive()) return
                // Keeps items whose isHidden is "no" in any case, dropping null ones, then orders
                // them by orderId parsed as Int. For example, ids "10" and "2" come out as 2 then
                // 10. A null orderId sorts first, and a non-numeric one throws
                // NumberFormatException.
                val sortedList = appInterfaceData.menu.filter {
                    it.isHidden.equals("no", true)
                }.sortedBy { it.orderId?.toInt() }

                p.mView.showMenu(sortedList)

                // Looks for the menu item with menuId "8". If none exists, hidden is null,
                // null.equals("yes") is false, and setSurveyHidden gets false. This comparison is
                // case-sensitive, so "YES" also counts as not hidden.
                val hidden = appInterfaceData.menu?.takeIf { it.isNotEmpty() }
                    ?.filter { it.menuId.equals("8") }
                    ?.firstOrNull()?.isHidden

                p.mView.setSurveyHidden(hidden.equals("yes"))

            }

            // Errors reach the view without the isActive check used on success.
            override fun onSplashError(message: String) {
                p.mView.showError(message)
            }

        })
    }

    override fun trackAdvertisement(advertisements: Advertisements) = let { p ->
        analyticsRepo.saveAdvertisements(advertisements, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {

            }

        })

    }

    /**
     * The BaseActivity is handed to the sign-in action unchanged; nothing is reported back to the
     * view.
     */
    override fun signInWithFirestore(context: BaseActivity) = let { p ->

        firestoreAuthRepo.signIn(context)

    }

    /**
     * Not part of the contract. start calls it with either the attendee id or the getUdid value,
     * and the Long count is narrowed with toInt before showAttendeeId.
     */
    fun loadAttendeeId(userId: String) = let { p ->
        notificationRepo.getNotificationCount(userId, object : NotificationRepository.CountCallback {
            override fun onCount(counter: Long) {
                p.mView.showAttendeeId(counter.toInt())

            }
        })
    }

    override fun fetchUserProfile(userCallback: MainContract.UserCallback) = let { p ->
        p.linkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {

                // A profile without an email calls neither callback, so the caller hears nothing.
                if (user.email != null) {
                    userCallback.onProfileFound(user)
                }
            }

            override fun onProfileError(message: String) {
                userCallback.onProfileNotFound()
            }

        })

    }

    override fun attachView(view: MainContract.View) {
        this.mView = view
    }

    override fun start() {

        // Sent as event_id in the attendee check below.
        val appId = "45"

        linkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {
                val email = user.email
                // With no email the whole lookup is skipped: no count load and no attendee check.
                if (email != null) {

                    // Prefers a positive stored attendeeId; 0 or a negative value falls back to
                    // getUdid, so attendeeId 0 loads the count for the udid string.
                    if (user.attendeeId > 0) {
                        loadAttendeeId(user.attendeeId.toString())
                    } else {
                        loadAttendeeId(mView.getUdid())
                    }

                    // Query for checkAttendee: the event id, the email as search term, and the
                    // udid.
                    val map = HashMap<String, String>()
                    map["event_id"] = appId
                    map["search"] = email
                    map["udid"] = mView.getUdid()
                    generalRepo.checkAttendee(map, object : GeneralRepository.AttendeeCallback {
                        override fun onAttendeeFound(data: CheckAttendeeResponse) {

                            // A null data or isVerified is not "yes", so it takes the pending
                            // branch. The verified branch forces attendeeId with !!, so a null one
                            // throws there; the pending branch passes 0, which keeps the stored id.
                            // A non-numeric attendeeId throws NumberFormatException.
                            if (data.data?.isVerified.equals("yes", true)) {

                                linkedInRepo.updateAttendeeStatus(
                                    status = AttendeeStatus.VERIFIED_USER,
                                    attendeeId = data.data?.attendeeId?.toInt()!!
                                )
                            } else {
                                linkedInRepo.updateAttendeeStatus(
                                    status = AttendeeStatus.VERIFICATION_PENDING,
                                    attendeeId = data.data?.attendeeId?.toInt() ?: 0
                                )
                            }
                        }

                        override fun onAttendeeError(message: String) {

                        }

                    })
                }
            }

            // Without a profile the count is still loaded, keyed by getUdid.
            override fun onProfileError(message: String) {
                loadAttendeeId(mView.getUdid())
            }

        })
    }
}
