/*
 * Pairs the polls screen with its presenter: the presenter loads polls and handles a tapped poll,
 * and the view shows the list, loading, empty and error states or a poll's details.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls

import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface PollsContract {

    interface View : BaseView<Presenter> {
        fun showPolls(items: List<Poll>?)

        fun showError(message: String)

        fun isActive3(): Boolean

        fun getEmptyMessage(): String?

        fun showLoading(shouldShowLoading: Boolean)

        fun showPollDetails(surveyId: String)

        fun showEmptyState()

    }

    interface Presenter : BasePresenter<View> {
        fun onPollClicked(surveyId: String?)
        fun loadPolls()
        fun isVotingOpen(): Boolean

    }

}
