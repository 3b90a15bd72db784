/*
 * Defines both sides of the notification screen. View methods render the list, the empty and
 * loading states and messages, while Presenter actions are what NotificationAdapter calls from row
 * taps, passing the notification and its adapter position.
 */
package com.prinonor.ievent_remastered.ui.main.notification

import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface NotificationContract {
    interface View : BaseView<Presenter>
    {
        fun getTitle(): String

        fun showNotifications(notificationList: List<NewNotifModel>)

        fun showEmptyState()

        fun setLoadingVisible(visible: Boolean)

        fun setRefreshing(refreshing: Boolean)

        fun isLoading(): Boolean

        fun showError(message: String)

        fun showMessage(message: String)

        fun votePoll(pollId: String)

        fun showToast(message: String)

        fun showChatHelper(chatHelper: ChatHelperModel)

        /**
         * Takes an adapter position, matching the positions the adapter passes to the presenter.
         */
        fun showItemRemoved(position: Int)
    }

    interface Presenter : BasePresenter<View>
    {
        fun openChatFromNotification(notification: NewNotifModel)

        fun openSurvey(surveyId: String)

        fun markAsRead(notification: NewNotifModel)

        /**
         * Receives bindingAdapterPosition from the adapter, which is RecyclerView.NO_POSITION (-1)
         * while the row is being removed.
         */
        fun refreshItem(position: Int)

        fun acceptChatRequest(notification: NewNotifModel, position: Int)

        fun declineChatRequest(notification: NewNotifModel, position: Int)

        fun votePoll(pollId: String)

        fun openPollResults(pollType: String)

    }
}
