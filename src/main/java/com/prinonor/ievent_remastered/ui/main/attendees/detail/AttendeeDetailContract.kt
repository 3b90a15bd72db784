/*
 * Defines the contract between the attendee detail screen and its presenter. The view renders
 * attendee fields, contact data, profile and status, and handles loading, progress and back
 * navigation. The presenter loads, refreshes and updates the detail fields, and confirms an
 * attendee through a Firestore instance supplied by the caller.
 */
package com.prinonor.ievent_remastered.ui.main.attendees.detail

import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView
import com.google.firebase.firestore.FirebaseFirestore

public interface AttendeeDetailContract {
    interface View: BaseView<Presenter> {
        fun showMessage(message: String)
        fun showEmptyState()
        fun showAttendeeFields(data: MutableMap<String, String>)
        fun getAttendeeEmail(): String
        fun showContactFields(data: Map<String,String>)
        fun setLoading(isLoading: Boolean)
        fun showUserProfile(profile: UserProfile)
        /**
         * Both the status code and the status text may be null.
         */
        fun showAttendeeStatus(statusCode: Int?, attendeeStatus: String?)
        fun hideProgress()
        fun navigateBack()
    }

    interface Presenter: BasePresenter<View> {
        fun loadDetail()
        fun updateFields(values: Map<String, String>)
        fun confirmAttendee(db: FirebaseFirestore, userDetail: UserProfile, attendeeDetail: Attendee)
        fun refreshDetail()
    }
}
