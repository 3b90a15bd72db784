/*
 * Posts notifications on one channel whose id is the application ID. showNotification wraps the
 * intent in a PendingIntent with a time-derived request code, makes sure the channel exists, and
 * builds the notification. It then posts it under either the caller's id or a fresh id taken from
 * a counter kept in SurveyPreferences. showSimpleNotification always takes the fresh-id path with
 * an empty tag.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.banner.SurveyPreferences
import com.ieventapp.ireoc_annualmembershipmeeting_2021.BuildConfig
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class NotificationHelper {
    /**
     * Set on each showNotification call and then only logged. No other member reads it.
     */
    private var lastRequestCode = 0

    // Create a separate notificatio ID starting with last stored id
    private fun nextNotificationId(context: Context): Int {
        // When nothing is stored the counter starts at 1, so the first fresh id is 2. The new
        // value is written back before it is returned, so the next call continues from it.
        var i = SurveyPreferences.getInstance(context).getInt(
                "PREFERENCE_LAST_NOTIF_ID",
                1
        )
        i++
        if (i == 1073741823) {
            i = 0
        }
        SurveyPreferences.getInstance(context).putInt("PREFERENCE_LAST_NOTIF_ID", i)
        return i
    }

    /**
     * Does nothing below API 26. On newer versions it registers the channel that
     * NotificationCompat.Builder refers to through BuildConfig.APPLICATION_ID.
     */
    private fun createChannel(context: Context, notificationManager: NotificationManager) {
        // Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name: CharSequence = context.getString(R.string.app_name)
        val description = context.getString(R.string.app_name) + " Notification Channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(BuildConfig.APPLICATION_ID, name, importance)
        channel.description = description
        // Register the channel with the system; you can't change the importance
// or other notification behaviors after this
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * This method display a notification at device user bar
     *
     * @param context     Context
     * @param title       Nullable
     * @param message     Message
     * @param basicIntent Intent that will be executed
     */
    fun showNotification(
            context: Context, title: String?, message: String,
            notificationId: Int, tag: String, basicIntent: Intent, newIdRequired: Boolean
    ) {
        // Keeps the low 28 bits of the current milliseconds, so the code always lies in
        // 0..268435455. Calls made in different milliseconds get different request codes, and so
        // get separate PendingIntents rather than updating one shared PendingIntent.
        lastRequestCode = (System.currentTimeMillis() and 0xfffffff).toInt()
        // publish notification
        Log.i(TAG, "mRequestCode (request code for pending intent): $lastRequestCode")
        // FLAG_IMMUTABLE is added only on API 23+. FLAG_UPDATE_CURRENT is set on every version.
        val pendingIntent = PendingIntent.getActivity(context, lastRequestCode, basicIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every call, so the channel is registered before notify posts to it.
        createChannel(context, notificationManager)
        val notificationBuilder = NotificationCompat.Builder(context, BuildConfig.APPLICATION_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification))
            .setContentTitle(title ?: context.getString(R.string.app_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setContentIntent(pendingIntent)
            .setChannelId(BuildConfig.APPLICATION_ID)
            // With newIdRequired true, a notificationId of 0 means "allocate one": for example, a
            // call with 0 posts under the counter's next value, such as 2. With newIdRequired
            // false, the given id is used unchanged, even when it is 0. A post with the same tag
            // and id as an existing notification replaces it.
            if (newIdRequired) {
                if (notificationId != 0) {
                    Log.i(TAG, "NotificationId: $notificationId")
                    notificationManager.notify(tag, notificationId, notificationBuilder.build())
                } else {
                    val tempId = nextNotificationId(context)
                    Log.i(TAG, "NotificationId: $tempId")
                    notificationManager.notify(tag, tempId, notificationBuilder.build())
                }
            } else {
                Log.i(TAG, "NotificationId: $notificationId")
                notificationManager.notify(tag, notificationId, notificationBuilder.build())
            }

    }

    /**
     * Every call gets a new counter id, so repeated simple notifications stack instead of
     * replacing each other.
     */
    fun showSimpleNotification(
            context: Context, title: String?, message: String,
            basicIntent: Intent
    ) {
        showNotification(context, title, message, 0, "", basicIntent, true)
    }

    companion object {
        private val TAG = NotificationHelper::class.java.simpleName
    }
}
