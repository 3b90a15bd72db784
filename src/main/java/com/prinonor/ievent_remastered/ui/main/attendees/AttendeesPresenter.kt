/*
 * Runs the attendee list screen. When a view is attached, it fetches the signed-in profile and
 * loads the attendee list with the user's own entry left out. It then polls the server until the
 * user's attendee record reports as verified. Selecting an attendee fetches the profile, logs in
 * against that attendee id and marks the status pending, then opens chat or closes the view. A
 * view must be attached before any other call, because every callback reads the lateinit mView.
 * The email and attendeeId fields are written in start's profile callback and read by
 * loadAttendees.
 */
package com.prinonor.ievent_remastered.ui.main.attendees

import android.os.Handler
import android.util.Log
import app.attendees.AttendeesDataSource
import app.data.AttendeeProfileRepository
import app.data.GeneralRepository
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AttendeesResponse
import com.prinonor.ievent_remastered.models.AttendessOpenFrom
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.UserProfile
import com.google.firebase.messaging.FirebaseMessaging

class AttendeesPresenter(val mAttendeeRepo: AttendeesDataSource, val mGenRepo: GeneralRepository, val mLinkedInRepo: AttendeeProfileRepository): AttendeesContract.Presenter {
    lateinit var mView: AttendeesContract.View
    var email: String? = null
    /**
     * Starts at 0, so until a profile arrives, entries whose attendeeId is 0 are hidden. A null
     * value turns the id filter off.
     */
    var attendeeId: Int? = 0
    /**
     * Each start increments this counter, and its poll loop keeps the value it got. An older loop
     * sees a mismatch and stops reposting, so only the latest start keeps polling. For example,
     * after two attaches the first loop holds 1 while the counter is 2.
     */
    private var pollGeneration = 0

    override fun selectAttendee(attendeeId: Int, attendeeOpenFrom: String, attendee: Attendee) {
        mView.setLoading(true)
        mLinkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {
                val dataMap = HashMap<String, Any>()
                user.email?.let {
                    dataMap["email"] = it
                }
                // Built from the enUS localized names. A missing part appears as the text "null",
                // because string templates print null that way.
                dataMap["name"] = "${user.firstName?.localized?.enUS} ${user.lastName?.localized?.enUS}"
                dataMap["linkedin_id"] = user.id
                dataMap["udid"] = mView.getUdid()
                dataMap["is_normal_user"] = "0"
                dataMap["attendee_id"] = attendeeId.toString()
                dataMap["is_push_enable"] = "0"
                dataMap["event_id"] = "45"
                mAttendeeRepo.login(dataMap, object : AttendeesDataSource.LoginCallback {
                    override fun onError(message: String) {
                        mView.setLoading(false)
                        mView.showMessage(message)
                        mView.close()
                    }

                    override fun onSuccess(response: CheckAttendeeResponse?) {
                        mView.setLoading(false)
                        mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.VERIFICATION_PENDING, attendeeId)
                        mView.showMessage("Please check your email for verification link")
                        // The origin is matched against the chat value ignoring case. Any other
                        // origin closes the view after a successful login.
                        if(attendeeOpenFrom.equals(AttendessOpenFrom.CHAT.value, true)) {
                            mView.getChatId()
                            mView.openChatRoom(mView.getChatId(), true)
                        } else {
                            mView.close()
                        }
                    }

                })
            }

            override fun onProfileError(message: String) {
                mView.setLoading(false)
                mView.showMessage("user not found")
            }

        })
    }

    fun loadAttendees() {
        val isConnected = mView.isConnected()
        mView.setLoading(true)
        mAttendeeRepo.getAttendees(isConnected, object: AttendeesDataSource.AttendeesResponseCallback {
            override fun onEmpty() {
                mView.setLoading(false)
                mView.showEmptyState()
            }

            override fun onSuccess(attendeesResponse: AttendeesResponse) {
                // The response must carry globalSettings, since `!!` throws when it is null.
                val updatedSettings = attendeesResponse.globalSettings!!
                mView.showGlobalSettings(updatedSettings)
                // Two filters run in turn: first entries whose email equals the signed-in user's
                // are dropped, then entries with the user's attendeeId. With email null and
                // attendeeId 7, only the id filter applies.
                val attendees = if(email!=null) {
                    attendeesResponse.data.filter {
                        return@filter it.email!=email!!
                    }
                } else {
                    attendeesResponse.data
                }
                mView.setLoading(false)
                mView.showAttendees(attendees.filter {
                    val id = it.attendeeId
                    return@filter attendeeId == null || id != attendeeId
                })
            }

            override fun onError(message: String) {
                mView.setLoading(false)
                mView.showError(message)
            }

        })
    }

    override fun start() {
        // A no-argument Handler binds to the calling thread's Looper, so every poll step runs on
        // that thread.
        val mHandler = Handler()
        val generation = ++pollGeneration
        mLinkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {
                email = user.email
                attendeeId = user.attendeeId
                loadAttendees()
                // Polling only starts when the profile has an email. Without one, the list loads
                // once.
                user.email?.let { userEmail ->
                    // Re-checks the attendee until it is verified
                    (object : Runnable {
                        override fun run() {
                            // When offline, or once the view is gone, nothing reposts; attaching a
                            // view starts the check again.
                            if(generation == pollGeneration && mView.isActive() && mView.isConnected()) {
                                val runnable = this
                                val data = HashMap<String, String>()
                                data["event_id"] = "45"
                                data["search"] = userEmail
                                data["udid"] = mView.getUdid()
                                mGenRepo.checkAttendee(data, object : GeneralRepository.AttendeeCallback{
                                    override fun onAttendeeFound(data: CheckAttendeeResponse) {
                                        // Whenever a record is found and the profile's attendeeId
                                        // is positive, the topic subscription moves from
                                        // poll_guest to poll_attendee. This runs on every poll
                                        // hit.
                                        if(user.attendeeId > 0) {
                                            FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                                            FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee")
                                        }

                                        // isVerified is compared to "yes" ignoring case. A match
                                        // records VERIFIED_USER and ends the loop: callbacks are
                                        // removed and nothing is reposted. Any other value records
                                        // VERIFICATION_PENDING, with attendeeId falling back to 0,
                                        // and checks again after 500 ms.
                                        if(data.data?.isVerified.equals("yes", true)) {
                                            mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.VERIFIED_USER, data.data?.attendeeId?.toInt()!!)
                                            mHandler.removeCallbacks(runnable)
                                        } else {
                                            mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.VERIFICATION_PENDING, data.data?.attendeeId?.toInt() ?: 0)
                                            mHandler.postDelayed(runnable, 500)
                                        }
                                    }

                                    // Lookup errors are only logged and retried after 500 ms, and
                                    // the stored status is left unchanged.
                                    override fun onAttendeeError(message: String) {
                                        Log.d("error", message)
                                        mHandler.postDelayed(runnable, 500)
                                    }

                                })
                            }
                        }
                    }).run {
                        // This is the run scope function, where this is the Runnable. It schedules
                        // the first check 50 ms later instead of invoking run() directly.
                        mHandler.postDelayed(this, 50)
                    }
                }

            }

            // Without a profile, the list loads with whatever email and attendeeId currently hold,
            // and no polling starts.
            override fun onProfileError(message: String) {
                loadAttendees()
            }

        })
    }

    /**
     * The view is stored before start, because start's callbacks read it. Each attach also
     * advances pollGeneration, which stops any earlier poll loop.
     */
    override fun attachView(view: AttendeesContract.View) {
        this.mView = view
        start()
    }

    override fun openAttendee(attendee: Attendee) {
        mView.openAttendeeDetail(attendee)
    }
}
