/*
 * Receives Firebase Cloud Messaging data messages and routes them by their "type" entry to chat,
 * admin, poll or survey handlers, which mostly end by showing a system notification through
 * NotificationHelper with an Intent to AuthActivity. When MainActivity is active,
 * NotificationEvent and CountIncreaseEvent are also posted on EventBus. Reload events for the
 * notification, poll and survey lists are posted as well. Collaborators come from the IEventApp
 * application object and are assigned lazily: onMessageReceived sets the notification handler
 * before dispatching, and onNewToken sets the network handler before registering the new token
 * with the backend. Most payload details live in a JSON string under the "data" key, which each
 * handler parses again.
 */
package com.prinonor.ievent_remastered.fcm

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.events.CountIncreaseEvent
import com.prinonor.ievent_remastered.events.NotificationEvent
import com.prinonor.ievent_remastered.events.ReloadNotificationList
import com.prinonor.ievent_remastered.events.ReloadPollList
import com.prinonor.ievent_remastered.events.ReloadSurveyList
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.network.ApiClient
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.banner.Logger
import app.notifications.firestore.NotificationRepository
import app.notify.NotificationHelper
import app.user.UserRepository
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * The platform creates this service and calls onMessageReceived and onNewToken. Each lateinit
 * field can be read only after the callback or branch that assigns it has run.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG: String = MyFirebaseMessagingService::class.java.simpleName
    }

    /**
     * These two repositories are assigned only on the chat-message path that marks a notification
     * read, so reading them anywhere else first throws UninitializedPropertyAccessException.
     */
    lateinit var mLinkedInLocalRepo: UserRepository
    /**
     * Assigned only in onNewToken, and that is the only path that uses it.
     */
    lateinit var mNetworkHandler: ApiClient
    lateinit var mNotificationRepo : NotificationRepository
    /**
     * Assigned in both onMessageReceived and onNewToken, because every show method and
     * showAlertNotification call through it.
     */
    lateinit var mNotificationHandler: NotificationHelper

    /**
     * A missing "type" skips dispatch entirely. An unrecognised type matches no branch, so nothing
     * is shown or posted. The four chat values share one handler, which splits them again.
     */
    private fun dispatchByType(remoteMessage: RemoteMessage) {
        val type = remoteMessage.data["type"]
        type?.let {
            if (type == MessageType.CHAT_MESSAGE.value
                || type == MessageType.CHAT_REQUEST_APPROVED.value
                || type == MessageType.CHAT_REQUEST_RECEIVED.value
                || type == MessageType.CHAT_REQUEST_REJECTED.value
            ) handleChatNotification(remoteMessage)

            else if (type == MessageType.ADMIN.value) {
                // The admin payload is a JSON object string whose "body" becomes the alert text.
                // If the string parses to a non-object, the cast throws ClassCastException. If
                // "body" is absent, asString is called on null and throws.
                val notificationData: JsonObject = JsonParser().parse(remoteMessage.data["data"]) as JsonObject
                val msg = notificationData["body"].asString
                handleAdminNotification(msg)
            }
            else if (type == MessageType.POLL.value){
                handlePollNotification(remoteMessage)
            }
            else if (type == MessageType.SURVEY.value){
                handleSurveyNotification(remoteMessage)
            }
        }
    }
    /**
     * Does nothing unless MainActivity reports itself active. An empty title suppresses only the
     * NotificationEvent. The type "notification", which admin alerts use, suppresses only the
     * CountIncreaseEvent. So a poll titled "Instant Poll" posts both events, and an admin "Alert"
     * posts just the NotificationEvent.
     */
    fun postNotificationEvent(message:String,alertTitle:String,type:String,pollId:String,surveyId:String){
        if(MainActivity.isActive()) {
            if(alertTitle.isNotEmpty()) {
                EventBus.getDefault()
                    .post(NotificationEvent(alertTitle, message, type,pollId,surveyId))
            }
            if (type != "notification") {
                EventBus.getDefault().post(CountIncreaseEvent())
            }
        }

    }

    /**
     * Each value is compared against the "type" entry of the message data, so it must match the
     * sender's string character for character. The type property simply returns value.
     */
    enum class MessageType(val value: String) {
        CHAT_MESSAGE("chat_message"), CHAT_REQUEST_RECEIVED("chat_request_recieved"),
        CHAT_REQUEST_APPROVED("chat_request_approved"), CHAT_REQUEST_REJECTED("chat_request_rejected"),
        ADMIN("admin"), POLL("poll"), SURVEY("survey");

        val type: String get() = value
    }
    /**
     * A message with no data payload is logged and ignored. The notification handler is fetched
     * from IEventApp on every message because the handlers below depend on it and it is lateinit.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Logger.debug(TAG, "onMessageReceived: $data")
        Logger.debug(TAG, "onMessageReceived: $remoteMessage")
        if (data.isEmpty()) {
            Logger.debug(TAG, "Server has gone CRAZY. Don't do any thing")
            return
        }
        mNotificationHandler = (this.applicationContext as IEventApp).notificationHandler
        dispatchByType(remoteMessage)
    }

    /**
     * Called when FCM issues a new registration token. Both handlers are assigned first because
     * registerDeviceToken needs mNetworkHandler right away.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        mNetworkHandler = (this.applicationContext as IEventApp).networkHandler
        mNotificationHandler = (this.applicationContext as IEventApp).notificationHandler
        registerDeviceToken(token)
    }

    /**
     * Posts a form to api/v1/appuser/add that identifies the device by its ANDROID_ID, with a
     * fixed event_id, the Android flag and the token. The result is only logged: nothing is
     * retried, and success requires both HTTP 200 and a non-null body.
     */
    private fun registerDeviceToken(token: String) {
        val android_id =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

        val params = HashMap<String, Any>()
        params["type"] = "appuser/add"
        params["udid"] = android_id
        params["event_id"] = "45"
        params["is_android"] = "1"
        params["device_token"] = token

        mNetworkHandler.useUploadService().postForm("api/v1/appuser/add", null, params, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                Logger.debug("token-failure", "message: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.body() != null && response.code() == 200) {
                    Logger.debug("successfully Register token", "responseCode(): " + response.code())
                } else {
                    Logger.debug("token-failure", "responseCode(): " + response.code())
                }
            }
        })
    }

    /**
     * The "data" JSON is parsed for every chat type, but in this method only the chat-message
     * branch reads it. Request received, approved and rejected types use the top-level "body" as
     * the notification text.
     */
    private fun handleChatNotification(remoteMessage: RemoteMessage) {
        val notificationData: JsonObject = JsonParser().parse(remoteMessage.data["data"]) as JsonObject
        val type = remoteMessage.data["type"]
        if (type == MessageType.CHAT_MESSAGE.value) {
            // A system notification appears unless the chat screen is open and the sender is
            // the active chat attendee. Otherwise the notification document is marked read
            // instead.
            if (!ChatFragment.isResumed() || !remoteMessage.data["senderId"].equals(ChatFragment.attendeeId() ,)) {
                // A chat message without a top-level "body" shows nothing, even though the
                // displayed text comes from senderName. For example, senderName "X" gives "X sent
                // you a message.".
                if(remoteMessage.data["body"]!=null) {
                    showChatNotification(
                        notificationData["senderName"].asString + " sent you a message.",
                        remoteMessage
                    )
                }
            } else {
                // Marking a notification read needs the current user's attendeeId, so the
                // repositories are fetched and the user is loaded first. If onEmpty reports no
                // current user, the notification stays unread.
                mNotificationRepo = (applicationContext as IEventApp).mNotificationRepo
                mLinkedInLocalRepo = (applicationContext as IEventApp).mLinkedInLocalRepo
                mLinkedInLocalRepo.fetchCurrentUser(object : UserRepository.UserCallback {
                    override fun onUser(user: UserProfile) {
                        val myId = user.attendeeId
                        val model = NewNotifModel()
                        // The read marker copies type and senderId from the payload, and its
                        // document id is the payload's notificationId.
                        model.type = notificationData["type"].asString
                        model.senderId = notificationData["senderId"].asString
                        model.documentId = notificationData["notificationId"].asString
                        mNotificationRepo.markNotificationRead(model, myId.toString(),object : NotificationRepository.CompletionCallback{
                            override fun onComplete() {
                                Log.d("Notification Read#","read successfully")
                            }
                        })

                    }

                    override fun onEmpty() {
                    }

                })

            }
        } else if (type == MessageType.CHAT_REQUEST_RECEIVED.value
            || type == MessageType.CHAT_REQUEST_REJECTED.value
            || type == MessageType.CHAT_REQUEST_APPROVED.value
        ) {
            val msg = remoteMessage.data["body"]
            if(msg!=null) {
                showChatNotification(msg, remoteMessage)
            }
        }

    }

    /**
     * An admin alert both posts an in-app "Alert" event (with no count increase, because its type
     * is "notification") and shows a system notification.
     */
    private fun handleAdminNotification(msg: String) {
        postNotificationEvent(msg,"Alert","notification","","")
        showAlertNotification(applicationContext, msg)
    }
    private fun handlePollNotification(remoteMessage: RemoteMessage) {
        val msg = remoteMessage.data["body"]
        if(msg!=null) {
            showPollNotification(msg, remoteMessage)
        }
    }
    private fun handleSurveyNotification(remoteMessage: RemoteMessage) {
        val msg = remoteMessage.data["body"]
        if(msg!=null) {
            showSurveyNotification(msg, remoteMessage)
        }
    }
    /**
     * CLEAR_TASK together with NEW_TASK makes a tap on the notification start AuthActivity as the
     * only activity in a fresh task. The intent carries the admin type, while the notification
     * itself is built with applicationContext rather than the passed context.
     */
    fun showAlertNotification(context: Context, message: String) {
        val intent = Intent(context, AuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("type", MessageType.ADMIN.value)
        mNotificationHandler.showSimpleNotification(applicationContext,null,message,intent)
    }

    /**
     * Parses the data JSON again and copies the sender, receiver, thread and notification details
     * into AuthActivity extras. Every key read here must be present, since asString on a missing
     * key throws. CLEAR_TOP with SINGLE_TOP reuses an existing AuthActivity instead of stacking
     * another. ReloadNotificationList is posted whether or not MainActivity is active.
     */
    private fun showChatNotification(msg: String, remoteMessage: RemoteMessage) {
        val notificationData: JsonObject = JsonParser().parse(remoteMessage.data["data"]) as JsonObject
        val intent = Intent(applicationContext, AuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type",remoteMessage.data["type"])
        intent.putExtra("attendeeId", notificationData["senderId"].asString)
        intent.putExtra("documentId", notificationData["threadId"].asString)
        intent.putExtra("userAvatar", notificationData["receiverImage"].asString)
        intent.putExtra("attendeeAvatar", notificationData["senderImage"].asString)
        intent.putExtra("attendeeName", notificationData["senderName"].asString)
        intent.putExtra("userName", notificationData["receiverName"].asString)
        intent.putExtra("notificationId", notificationData["notificationId"].asString)
        EventBus.getDefault().post(ReloadNotificationList())
        mNotificationHandler.showSimpleNotification(applicationContext,null,msg,intent)
    }
    /**
     * Posts ReloadPollList, then the in-app "Instant Poll" event with the pollId (delivered only
     * while MainActivity is active), then ReloadNotificationList, and finally shows the system
     * notification. The intent's type comes from the JSON payload, not from the top-level "type".
     */
    private fun showPollNotification(msg: String, remoteMessage: RemoteMessage) {
        val notificationData: JsonObject = JsonParser().parse(remoteMessage.data["data"]) as JsonObject
        val intent = Intent(applicationContext, AuthActivity::class.java)
        EventBus.getDefault().post(ReloadPollList())
        postNotificationEvent(msg,"Instant Poll","poll",notificationData["pollId"].asString,"")
        EventBus.getDefault().post(ReloadNotificationList())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type",notificationData["type"].asString)
        intent.putExtra("pollId", notificationData["pollId"].asString)
        mNotificationHandler.showSimpleNotification(applicationContext,null,msg,intent)
    }
    /**
     * Follows the poll path, except that the surveyId goes in the last NotificationEvent slot and
     * the pollId is left empty.
     */
    private fun showSurveyNotification(msg: String, remoteMessage: RemoteMessage) {
        val notificationData: JsonObject = JsonParser().parse(remoteMessage.data["data"]) as JsonObject
        val intent = Intent(applicationContext, AuthActivity::class.java)
        EventBus.getDefault().post(ReloadSurveyList())
        postNotificationEvent(msg,"Instant Survey","survey","",notificationData["surveyId"].asString)
        EventBus.getDefault().post(ReloadNotificationList())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type",notificationData["type"].asString)
        intent.putExtra("surveyId", notificationData["surveyId"].asString)
        mNotificationHandler.showSimpleNotification(applicationContext,null,msg,intent)
    }
}
