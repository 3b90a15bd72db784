/*
 * Declares the notification operations for a user, and each one hands its result to a nested
 * callback interface instead of returning it. The operations mark one notification read, fetch
 * unread ones, look up unread ids by a field and read a count.
 */
package app.notifications.firestore

import com.prinonor.ievent_remastered.models.NewNotifModel

interface NotificationRepository {
    fun markNotificationRead(
        notificationModel: NewNotifModel, userId: String,
        callback: CompletionCallback
    )

    fun getUnreadNotifications(
        userId: String,
        callback: NotificationsCallback
    )

    /**
     * IdsCallback.onId carries one id per call rather than a list, unlike NotificationsCallback.
     */
    fun getUnreadIdsByField(
        id: String, key: String, userId: String,
        callback: IdsCallback
    )

    fun getNotificationCount(id: String, callback: CountCallback)

    interface CompletionCallback {
        fun onComplete()
    }

    /**
     * onEmpty means the query matched nothing, and onNotifications is only called with a non-empty list,
     * newest first.
     */
    interface NotificationsCallback {
        fun onEmpty()
        fun onNotifications(list: MutableList<NewNotifModel>)
    }

    interface IdsCallback {
        fun onId(id: String)
        fun onError()
    }

    interface CountCallback {
        fun onCount(count: Long)
    }
}
