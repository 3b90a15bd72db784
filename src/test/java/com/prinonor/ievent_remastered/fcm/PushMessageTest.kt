/*
 * Feeds intents to MyFirebaseMessagingService through handleIntent, as the messaging library
 * delivers them. An admin message must post one notification whose tap opens AuthActivity with the
 * message type. A new token must be registered with the backend. AppRun starts the backend once
 * for the class and stops it afterwards, and AppRun.end runs after each test.
 */
package com.prinonor.ievent_remastered.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push delivered to the app's messaging service the way the FCM system delivers it. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    companion object {
        /**
         * Started once for both tests; the second reads the backend address from
         * ievent.backend.url.
         */
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    @After fun close() { AppRun.end() }

    @Test
    fun adminPushShowsNotificationThatOpensTheAdminScreen() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The body text travels inside the JSON string of the data extra; the type extra selects
        // the admin handling.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m1").putExtra("type", "admin")
            .putExtra("data", "{\"body\":\"Doors open at 9\"}"))

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Exactly one notification, titled with the app name and showing the body.
        assertEquals(1, posted.size)
        val extras = posted[0].extras
        assertEquals(app.getString(R.string.app_name), extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Doors open at 9", extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The pending intent must have been created immutable.
        assertTrue(shadowOf(posted[0].contentIntent).isImmutable)
        // savedIntent is the Intent wrapped in the PendingIntent, so its component and extras are
        // what a tap delivers.
        val opened = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(AuthActivity::class.java.name, opened.component!!.className)
        assertEquals("admin", opened.getStringExtra("type"))
    }

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        // The device id is set before the token arrives; only the token is checked below.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        val devices = URL(System.getProperty("ievent.backend.url") + "api/v1/appuser/add")
        // Registration runs asynchronously, so the backend's list of added devices is polled until
        // the token shows up.
        AppRun.waitFor("registered") { devices.readText().contains("\"device_token\":\"token-1\"") }
    }
}
