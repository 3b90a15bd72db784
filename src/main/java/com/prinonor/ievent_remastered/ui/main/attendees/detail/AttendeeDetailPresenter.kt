/*
 * Drives the attendee detail screen: it loads the signed-in user's profile, checks attendance for
 * event "45" through the general repository, records the resulting status on the profile
 * repository and tells the view what to show. loadDetail and refreshDetail both end in
 * handleUserStatus, which either shows the stored status or asks the server, then updates chat
 * membership and messaging topics. start repeats the same server check on a Handler until the
 * response says the user is verified. Every view call goes through mView, so attachView must run
 * before any other method or callback.
 */
package com.prinonor.ievent_remastered.ui.main.attendees.detail

import android.os.Handler
import android.util.Log
import app.attendees.AttendeesDataSource
import app.chat.ChatRepository
import app.data.AttendeeProfileRepository
import app.data.GeneralRepository
import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.CheckAttendeeResponse
import com.prinonor.ievent_remastered.models.UserProfile
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Keeps no state besides the attached view, so profile, status and chat data live in these
 * repositories.
 */
class AttendeeDetailPresenter(
    val mLinkedInRepo: AttendeeProfileRepository,
    private val mFirestoreRepo: ChatRepository,
    val mGenRepo: GeneralRepository,
    private val mAttendeeRepo: AttendeesDataSource
) : AttendeeDetailContract.Presenter {

    /**
     * The listener overrides nothing, so whatever joinChat reports is not handled here.
     */
    private fun addUserNode(attendeeId: String?) {
        mFirestoreRepo.joinChat(attendeeId, object : ChatRepository.ChatListener {})
    }

    /**
     * Builds an invitation record between the user and the attendee, saves it, and lets the saved
     * status pick the view's response; if both share an attendee id it shows the empty state
     * instead.
     */
    private fun checkChatStatus(user: UserProfile, attendee: Attendee) {
        if (user.attendeeId != attendee.attendeeId) {
            val fields = mutableMapOf<String, String>()
            fields["user_id"] = user.attendeeId.toString()
            // With no profile picture this stores the text "null", because toString on a null
            // value yields that string.
            fields["user_avatar"] = user.profilePicture?.displayImage.toString()
            fields["attendee_id"] = attendee.attendeeId.toString()
            fields["attendee_name"] = attendee.name.toString()
            fields["attendee_avatar"] = attendee.imageName.toString()
            fields["status"] = "sent"

            // saveProfile below starts without waiting for this callback, so whether user_avatar
            // and user_name are in the map when it is read depends on which completes first.
            mAttendeeRepo.getAttendee(user.attendeeId.toString(), object : AttendeesDataSource.AttendeeCallback {
                // This parameter shadows the outer user, so inside here user is the fetched
                // Attendee.
                override fun onSuccess(user: Attendee) {
                    fields["user_avatar"] = user.imageName
                    fields["user_name"] = user.name.toString()
                }

                override fun onError(message: String) {
                }
            })

            mFirestoreRepo.saveProfile(fields, object : ChatRepository.ChatSnapshotCallback {
                override fun onSuccess() {
                    if (mView.isActive()) {
                        mView.setLoading(false)
                        mView.showMessage("Something went wrong!")
                    }
                }

                override fun onFailure() {
                    if (mView.isActive()) {
                        mView.setLoading(false)
                        mView.showMessage("Invitation sent to Attendee!")
                    }
                }

                // Status "sent" gives a message, "received" shows the attendee fields, and
                // anything other than "rejected" shows the contact fields; "rejected" shows
                // nothing. A null snapshot or status reaches a !! and throws.
                override fun onChange(value: DocumentSnapshot?) {
                    if (mView.isActive()) {
                        // A missing threadId is stored as the text "null".
                        fields["document_id"] = value?.data?.get("threadId").toString()
                        mView.setLoading(false)
                        if (value?.getString("status")?.equals("sent")!!) {
                            mView.showMessage("Invitation is already sent to Attendee!")
                        } else if (value?.getString("status")?.equals("received")!!) {
                            mView.showAttendeeFields(fields)
                        } else if (!value?.getString("status")?.equals("rejected")!!) {
                            mView.showContactFields(fields)
                        }
                        mView.setLoading(false)
                    }
                }
            })
        } else {
            mView.showEmptyState()
        }
    }

    /**
     * Reads the profile once and, if it has an email, runs the first check after 50 ms and repeats
     * it every 500 ms while the answer is not verified.
     */
    override fun start() {
        // A Handler built with no arguments uses the current thread's Looper, so start must be
        // called on a thread that has one.
        val handler = Handler()
       mLinkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {
                val email = user.email
                if (email != null) {
                    // Keeps checking the attendee until the email is verified
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            // Once the view is gone nothing reposts; attaching a view starts the
                            // check again.
                            if (!mView.isActive()) return
                            // Kept so the nested callback can repost or cancel this same Runnable.
                            val runnable = this
                            // Same request as in handleUserStatus; "udid" is filled from the view
                            // each time the check runs.
                            val map = hashMapOf(
                                "event_id" to "45",
                                "search" to email,
                                "udid" to mView.getAttendeeEmail()
                            )

                            mGenRepo.checkAttendee(map, object : GeneralRepository.AttendeeCallback {
                                override fun onAttendeeFound(data: CheckAttendeeResponse) {
                                    // The comparison ignores case, so "YES" counts as verified,
                                    // and a null isVerified compares false and falls to the
                                    // pending branch.
                                    if(data.data?.isVerified.equals("yes".toString(), ignoreCase = true)) {
                                        // A missing or non-numeric attendeeId throws here instead
                                        // of being recorded.
                                        mLinkedInRepo.updateAttendeeStatus(
                                            AttendeeStatus.VERIFIED_USER,
                                            data.data?.attendeeId?.toInt()!!
                                        )
                                        // Clears any pending post of this Runnable; since none is
                                        // posted on this path, polling ends.
                                        handler.removeCallbacks(runnable)
                                    } else {
                                        // With no id in the response, pending status is recorded
                                        // with id 0.
                                        mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.VERIFICATION_PENDING, data.data?.attendeeId?.toInt() ?: 0)
                                        handler.postDelayed(runnable, 500)
                                    }
                                }

                                // Only logs, and nothing is reposted, so an error stops the
                                // polling until start is called again.
                                override fun onAttendeeError(message: String) {
                                    Log.d("error", message)
                                }
                            })
                        }
                    }, 50)
                }
            }

            override fun onProfileError(message: String) {
            }
        })
    }

    /**
     * Shows loading first; a connected user goes on to handleUserStatus, and a disconnected one is
     * sent back.
     */
    override fun loadDetail() {
        mView.setLoading(true)

        mLinkedInRepo.checkConnected(object : AttendeeProfileRepository.BooleanCallback {
            override fun onConnectionChecked(connected: Boolean) {
                if (mView.isActive()) {
                    if (connected) {
                        mLinkedInRepo.getProfile(object : AttendeeProfileRepository.ProfileCallback {
                                override fun onProfile(user: UserProfile) {
                                    handleUserStatus(user)
                                }

                                override fun onProfileError(message: String) {
                                    mView.setLoading(false)
                                    mView.navigateBack()
                                    mView.showMessage(message)
                                }
                            })
                    } else if (mView.isActive()) {
                        mView.setLoading(false)
                        mView.navigateBack()
                    }
                }
            }
        })
    }

    /**
     * On a successful status update the invitation flow continues in checkChatStatus; a failure
     * ends loading with a message.
     */
    override fun confirmAttendee(fireStoreInstance: FirebaseFirestore, user: UserProfile, attendee: Attendee) {
        mFirestoreRepo.updateStatus(attendee.attendeeId, object : ChatRepository.ChatSuccessCallback {
                override fun onSuccess() {
                    checkChatStatus(user, attendee)
                }

                override fun onFailure() {
                    if (mView.isActive()) {
                        mView.setLoading(false)
                        mView.showMessage("user is not logged in through LinkedIn")
                    }
                }
            })
    }

    /**
     * Skips the connection check of loadDetail and does not turn loading on itself.
     */
    override fun refreshDetail() {
        mLinkedInRepo.fetchProfile(object : AttendeeProfileRepository.ProfileCallback {
                override fun onProfile(user: UserProfile) {
                    handleUserStatus(user)
                }

                override fun onProfileError(message: String) {
                    if (mView.isActive()) {
                        mView.showMessage(message)
                        mView.setLoading(false)
                    }
                }
            })
    }

    /**
     * A pending status only repeats the email message. No status, or either not-an-attendee value,
     * asks the server, which needs an email; with a null email nothing happens and loading stays
     * as it was. Any other status is shown as stored.
     */
    fun handleUserStatus(user: UserProfile) {
        if (user.attendeeStatus == AttendeeStatus.VERIFICATION_PENDING.value) {
            mView.setLoading(false)
            mView.showMessage("Please check your email for verification link")
        } else if (user.attendeeStatus == AttendeeStatus.NOT_AN_ATTENDEE.value ||
            user.attendeeStatus == AttendeeStatus.NOT_AN_ATTNDEE_NOT_PENDING.value ||
            user.attendeeStatus == null) {
            val email = user.email

            if (email != null) {
                val map = hashMapOf(
                    "event_id" to "45",
                    "search" to email,
                    "udid" to mView.getAttendeeEmail()
                )

                mGenRepo.checkAttendee(map, object : GeneralRepository.AttendeeCallback {
                    override fun onAttendeeFound(data: CheckAttendeeResponse) {
                        // Runs before the verified check, so the chat join happens for pending
                        // users too.
                        addUserNode(data.data?.attendeeId)

                        // Reads the id stored before the update below, so a user whose stored id
                        // is 0 switches topics only on a later call.
                        if (user.attendeeId > 0) {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                            FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee")
                        }

                        if(data.data?.isVerified.equals("yes".toString(), ignoreCase = true)) {
                            mLinkedInRepo.updateAttendeeStatus(
                                AttendeeStatus.VERIFIED_USER,
                                data.data?.attendeeId?.toInt()!!
                            )
                            // Updates the passed profile in place so showUserProfile receives the
                            // verified status and server id.
                            user.attendeeStatus = AttendeeStatus.VERIFIED_USER.value
                            user.attendeeId = data.data!!.attendeeId!!.toInt()

                            mView.showAttendeeStatus(data.data!!.attendeeId!!.toInt(), data.data!!.email)
                            mView.showUserProfile(user)
                        } else {
                            mView.setLoading(false)
                            mView.showMessage("Please check your email for verification link")
                            mLinkedInRepo.updateAttendeeStatus(
                                AttendeeStatus.VERIFICATION_PENDING,
                                data.data?.attendeeId?.toInt() ?: 0
                            )
                        }
                    }

                    // Records the user as not an attendee with id 0, but only while the view is
                    // active.
                    override fun onAttendeeError(message: String) {
                        if (mView.isActive()) {
                            mView.setLoading(false)
                            mView.hideProgress()
                            mLinkedInRepo.updateAttendeeStatus(AttendeeStatus.NOT_AN_ATTENDEE, 0)
                        }
                    }
                })
            }
        } else {
            // Reached for a verified or any other stored status, so no server request is made.
            mView.showAttendeeStatus(user.attendeeId, user.email)
            mView.showUserProfile(user)

            if (user.attendeeId > 0) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee")
            }
        }
    }

    /**
     * Shows the same map once syncing completes; unlike most callbacks here it does not check
     * isActive.
     */
    override fun updateFields(nameTable: Map<String, String>) {
        mFirestoreRepo.syncSettings(nameTable, object : ChatRepository.ChatCompleteCallback {
                override fun onComplete() {
                    mView.showContactFields(nameTable)
                }
            })
    }

    override fun attachView(view: AttendeeDetailContract.View) {
        this.mView = view
    }

    /**
     * Reading this before attachView throws an UninitializedPropertyAccessException.
     */
    lateinit var mView: AttendeeDetailContract.View
}
