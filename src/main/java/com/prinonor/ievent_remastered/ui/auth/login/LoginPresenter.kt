/*
 * Logs in an attendee by fetching a profile from mLinkedInRepo and, if it has an email, searching
 * for that email through mGenRepo's attendee check. The result decides the AttendeeStatus written
 * back to mLinkedInRepo. Verified attendees also join the chat and switch Firebase messaging
 * topics, and the view then moves to the main screen. A failed check shows the choose-attendee
 * dialog instead. attachView must run before login, because every callback reads the lateinit
 * mView.
 */
package com.prinonor.ievent_remastered.ui.auth.login

import app.chat.ChatRepository
import app.data.AttendeeProfileRepository
import app.data.GeneralRepository
import app.data.UserSessionChecker
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.UserProfile
import com.google.firebase.messaging.FirebaseMessaging

class LoginPresenter(
    private val mRepo: UserSessionChecker,
    val mLinkedInRepo: AttendeeProfileRepository,
    private val mGenRepo: GeneralRepository,
    private val mFirestoreRepo: ChatRepository
): LoginContract.Presenter {
    /**
     * Set only by attachView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: LoginContract.View

    /**
     * Joins the chat under the attendee id with a listener that overrides nothing, so no join
     * result is handled here.
     */
    private fun addUserNode(attendeeId: String) {
        mFirestoreRepo.joinChat(attendeeId, object : ChatRepository.ChatListener{
        })
    }

    private fun checkAttendee(email: String){
        mView.setDialogVisible(true)
        mView.setLoading(true)
        // The request carries a fixed event_id, the email as the search term and the view's uuid
        // as udid.
        val map = HashMap<String, String>()
        map["event_id"] = "45"
        map["search"] = email
        map["udid"] = mView.uuid
        mGenRepo.checkAttendee(map, object : GeneralRepository.AttendeeCallback{
            override fun onAttendeeFound(data: CheckAttendeeResponse) {

                mView.setDialogVisible(false)
                mView.setLoading(false)
                // The nullable String equals ignores case, so "YES" counts as verified, while a
                // null isVerified goes to the pending branch.
                if(data.data?.isVerified.equals("yes", true)){
                     // This branch requires a non-null numeric attendeeId, because both the !! and
                     // the toInt must succeed.
                     mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.VERIFIED_USER, data.data?.attendeeId?.toInt()!!)
                    addUserNode(data.data!!.attendeeId!!)
                    // Topics change only for a positive id: "12" moves the device from poll_guest
                    // to poll_attendee, while "0" leaves the subscriptions unchanged.
                    if(data.data!!.attendeeId!!.toInt() > 0){
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest");
                        FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee");
                    }
                }else{

                    // Here a missing attendeeId falls back to 0 rather than failing.
                    mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.VERIFICATION_PENDING, data.data?.attendeeId?.toInt() ?: 0)
                    mView.showToast("Please check your email for verification")
                }
                // Reached from both the verified and the pending branch, so a found attendee
                // always navigates.
                mView.navigateToMain()

            }

            // The error path never navigates and records the user with id 0.
            override fun onAttendeeError(error: String) {
                mView.setDialogVisible(false)
                mView.setLoading(false)
                mView.showChooseAttendeeDialog()
                mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.NOT_AN_ATTENDEE, 0)
            }
        })

    }

    override fun login() {
        mLinkedInRepo.fetchProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(profile: UserProfile) {
                // A profile without an email only clears the loading state and shows no message.
                if(profile.email!=null) {
                    checkAttendee(profile.email!!)
                } else {
                    mView.setDialogVisible(false)
                    mView.setLoading(false)
                }
            }

            override fun onProfileError(error: String) {
                // The view is touched only while it is still active, so a late error after the
                // screen closes is dropped.
                if(mView.isActive()) {
                    mView.setDialogVisible(false)
                    mView.setLoading(false)
                    mView.showToast(error)
                }
            }
        })
    }

    override fun attachView(view: LoginContract.View) {
        this.mView = view
    }

    override fun start() {
    }

}
