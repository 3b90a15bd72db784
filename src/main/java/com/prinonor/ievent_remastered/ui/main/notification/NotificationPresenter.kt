package com.prinonor.ievent_remastered.ui.main.notification

import app.chat.ChatRepository
import app.notifications.firestore.NotificationRepository
import app.user.UserRepository
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.models.UserProfile
import survey.api.SurveyStateRepository
import java.util.LinkedHashMap
import javax.inject.Inject

class NotificationPresenter @Inject constructor(
        private val mNotificationRepo: NotificationRepository,
        private val mLinkedInLocalRepository: UserRepository,
        private val mFirestoreRepository: ChatRepository,
        private val mSurveyLocalRepo: SurveyStateRepository
) : NotificationContract.Presenter {
    /**
     * Cached after the first lookup, so later start() calls skip fetchCurrentUser and reload with
     * the same id.
     */
    private var userId: String? = null

    lateinit var mView: NotificationContract.View

    override fun attachView(view: NotificationContract.View) {
        this.mView = view
    }

    // uses the attendee id as user id, or the device id when there is no attendee
    override fun start() {
        if (userId == null) {
            mLinkedInLocalRepository.fetchCurrentUser(
                    object : UserRepository.UserCallback {
                        override fun onUser(user: UserProfile) {
                            // Only a positive attendeeId counts as an attendee. 0 or below falls
                            // back to the device id from the view.
                            if (user.attendeeId > 0) {
                                userId = user.attendeeId.toString()
                                loadNotifications(userId.toString())
                            } else {
                                userId = mView.getTitle()
                                loadNotifications(userId.toString())
                            }
                        }

                        override fun onEmpty() {
                            userId = mView.getTitle()
                            loadNotifications(userId!!)
                        }
                    }
            )
        } else {
            loadNotifications(userId!!)
        }
    }

// to load notifications
    fun loadNotifications(userId: String) {
        mView.setLoadingVisible(true)
        // isLoading is the view's network check. When offline the repository is never called and
        // only the error is shown.
        if (mView.isLoading()) {
            mNotificationRepo.getUnreadNotifications(
                    userId,
                    object : NotificationRepository.NotificationsCallback {
                        override fun onNotifications(list: MutableList<NewNotifModel>) {
                            mView.setLoadingVisible(false)
                            mView.showNotifications(list)
                        }

                        override fun onEmpty() {
                            mView.setLoadingVisible(false)
                            mView.showToast("No notifications available")
                        }
                    }
            )
        } else {
            mView.setLoadingVisible(false)
            mView.showError("No network found")
        }
    }

// method to handle mark as read
    override fun markAsRead(notification: NewNotifModel) {
        mNotificationRepo.markNotificationRead(
                notification,
                userId!!,
                object : NotificationRepository.CompletionCallback {
                    override fun onComplete() {
                        mView.showEmptyState()
                    }
                }
        )
    }

// method to open poll questions
    override fun votePoll(pollId: String) {
        mView.votePoll(pollId)
    }

// method to open a survey from a notification
    override fun openSurvey(surveyId: String) {
        mView.showMessage(surveyId)
    }

// checks whether the survey was already started and opens the matching page
    override fun openPollResults(surveyId: String) {
        mSurveyLocalRepo.checkStarted(
                surveyId,
                object : SurveyStateRepository.StartedCallback {
                    override fun onStarted() {
                        mView.setRefreshing(true)
                    }

                    override fun onNotStarted() {
                        mView.setRefreshing(false)
                    }
                }
        )
    }

    // opens the chat with the sender of the notification
    override fun openChatFromNotification(notification: NewNotifModel) {
        val model = ChatHelperModel(
                notification.senderId,
                userId.toString(),
                notification.threadId,
                notification.receiverImage,
                notification.senderImage,
                notification.senderName,
                notification.receiverName
        )
        mView.showChatHelper(model)
    }

    // action click listeners
    override fun declineChatRequest(
            notification: NewNotifModel,
            position: Int
    ) {
        val descriptionStr: MutableMap<String, String> =
                LinkedHashMap()
        // LinkedHashMap keeps user_id before attendee_id in iteration order.
        descriptionStr["user_id"] = userId.toString()
        descriptionStr["attendee_id"] = notification.senderId.toString()
        mFirestoreRepository.syncSettings(
                descriptionStr,
                object : ChatRepository.ChatCompleteCallback {
                    override fun onComplete() {
                        // The item is marked read and removed from the list before the chat opens.
                        // position must still point at the same item when this callback runs.
                        markAsRead(notification)
                        refreshItem(position)
                        openChatFromNotification(notification)
                    }
                }
        )
    }

    // method to handle actions on notification items
    override fun acceptChatRequest(
            notification: NewNotifModel,
            position: Int
    ) {
        val descriptionStr: MutableMap<String, String> =
                LinkedHashMap()
        descriptionStr["user_id"] = userId.toString()
        descriptionStr["attendee_id"] = notification.senderId.toString()
        mFirestoreRepository.updateProfile(
                descriptionStr,
                object : ChatRepository.ChatDoneCallback {
                    override fun onComplete() {
                        // Only runs after updateProfile completes, so the item stays in the list
                        // until then.
                        markAsRead(notification)
                        refreshItem(position)
                    }
                }
        )
    }

// removes the item at the position from the view's list
    override fun refreshItem(position: Int) {
        mView.showItemRemoved(position)
    }
}
