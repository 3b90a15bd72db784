/*
 * Defines the main screen's presenter and view pair plus a profile callback. MainPresenter
 * implements Presenter and calls back into View once repository results arrive. View extends
 * BaseView, so the presenter can check isActive before updating. For each fetchUserProfile result,
 * UserCallback gets at most one call: none when a loaded profile has no email.
 */
package com.prinonor.ievent_remastered.ui.main

import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.MenuItem
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface MainContract {

    interface UserCallback {

        fun onProfileNotFound()

        fun onProfileFound(user: UserProfile)
    }

    interface View : BaseView<Presenter> {

        fun showDocumentId(documentId: String)

        /**
         * Receives the notification count from MainPresenter.loadAttendeeId, narrowed to Int.
         */
        fun showAttendeeId(attendeeId: Int)

        fun setSurveyHidden(isHidden: Boolean)

        fun getUdid(): String

        fun showSurveyResult(result: Boolean)

        fun showError(message: String)

        fun showMenu(menu: List<MenuItem>)
    }

    interface Presenter : BasePresenter<View> {

        fun authenticateUser(id: String, key: String, userId: String)

        fun markNotificationRead(notificationRead: NewNotifModel, currentUserId: String)

        //  Checks whether a survey has started or not
        fun checkSurveyStatus(surveyId: String)

        //  Loads and decides which views to hide/show
        fun loadMenu()

        fun trackAdvertisement(advertisements: Advertisements)

        fun signInWithFirestore(context: BaseActivity)

        fun fetchUserProfile(userCallback: UserCallback)


    }

}
