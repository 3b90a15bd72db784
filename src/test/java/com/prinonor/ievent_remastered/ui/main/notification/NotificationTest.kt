/*
 * Checks the notification screen opened from the toolbar icon. Documents are written into the
 * Firestore-style store under OutStandingNotifications and users/…/threadRefs, and the test reads
 * the list or the written fields back. Each test instance picks its own numeric user id, so
 * documents from earlier tests in the class do not show up. Tests cover ordering, the device
 * fallback without a signed-in attendee, marking as read, answering chat requests, recycled rows,
 * and reloading on a push.
 */
package com.prinonor.ievent_remastered.ui.main.notification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.NetworkUtils
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.fcm.MyFirebaseMessagingService
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.field
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.put
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** The notification screen opened from the toolbar icon, over the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var activity: MainActivity
    /**
     * JUnit makes a new instance for each test, so each test gets an id taken from the clock. The
     * backend lives for the whole class, so distinct ids keep each test's notifications and
     * threadRefs apart.
     */
    private val me = (System.nanoTime() % 1_000_000).toInt() + 1000
    private val other = me + 1

    @After fun close() { AppRun.end() }

    private fun note(user: Any, id: String, type: String, content: String, created: Long, vararg more: Pair<String, Any>) =
        put("OutStandingNotifications/$user/notifications/$id", "type" to type, "content" to content, "readStatus" to "unread",
            "created" to Date(created), "senderId" to "$other", "senderName" to "Ann", "threadId" to "t$me", *more)

    private fun open(): RecyclerView {
        activity = AppRun.openMain()
        activity.findViewById<View>(R.id.img_notification).performClick()
        // The screen opens in fullframeLayout. The wait needs both the right fragment type and a
        // created view before the list can be looked up.
        waitFor("notifications") { screen() is NotificationFragment && screen()!!.view != null }
        return screen()!!.requireView().findViewById(R.id.rv_notification)
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout)

    private fun texts(list: RecyclerView) = rows(list, R.id.tv_notification)

    private fun rowWith(list: RecyclerView, text: String) = AppRun.row(list, R.id.tv_notification, text)

    @Test
    fun showsTheUnreadNotificationsOfTheAttendeeNewestFirst() {
        AppRun.signIn(me, "me@example.com", token = false)
        note(me, "a", "poll", "Vote now", 1000, "pollId" to "31")
        note(me, "b", "survey", "Tell us", 2000, "surveyId" to "41")
        // This note is newest (3000) but already read, so it must not appear. The two unread notes
        // then show as 2000 before 1000.
        put("OutStandingNotifications/$me/notifications/c", "type" to "poll", "content" to "Seen", "readStatus" to "read", "created" to Date(3000))
        val list = open()
        waitFor("list") { texts(list) == listOf("Tell us", "Vote now") }
    }

    @Test
    fun withoutAttendeeTheDevicesNotificationsShow() {
        // Without signIn, notes are stored under the device UUID from NetworkUtils, and the screen
        // must read that path instead.
        note(NetworkUtils.getUUID(AppRun.app), "a", "poll", "Device poll", 1000, "pollId" to "31")
        val list = open()
        waitFor("list") { texts(list) == listOf("Device poll") }
    }

    @Test
    fun withNoneTheEmptyTextShows() {
        AppRun.signIn(me, "me@example.com", token = false)
        open()
        val empty = screen()!!.requireView().findViewById<TextView>(R.id.no_record_found)
        waitFor("empty text") { empty.visibility == View.VISIBLE }
        assertEquals("No notifications available", empty.text.toString())
    }

    @Test
    fun tappingAChatMessageMarksItReadAndOpensTheChat() {
        AppRun.signIn(me, "me@example.com", token = false)
        note(me, "a", "chat_message", "hi", 1000)
        val list = open()
        // A chat_message row shows text built from the sender's name, not the note's content "hi".
        waitFor("row") { texts(list) == listOf("Ann sent you a message.") }
        rowWith(list, "Ann sent you a message.").performClick()
        waitFor("chat") { screen() is ChatFragment }
        waitFor("read") { field("OutStandingNotifications/$me/notifications/a", "readStatus") == "read" }
    }

    private fun request(): View {
        AppRun.signIn(me, "me@example.com", token = false)
        // The two threadRefs mirror each other: received on this user's side, sent on the other's,
        // both naming the same thread. Approving or rejecting must rewrite both.
        put("users/$me/threadRefs/$other", "status" to "received", "threadId" to "t$me")
        put("users/$other/threadRefs/$me", "status" to "sent", "threadId" to "t$me")
        note(me, "r", "chat_request_recieved", "Ann wants to chat", 1000)
        val list = open()
        waitFor("request") { texts(list) == listOf("Ann wants to chat") }
        return rowWith(list, "Ann wants to chat")
    }

    @Test
    fun approvingARequestWritesBothSidesAndOpensTheChat() {
        request().findViewById<View>(R.id.img_check).performClick()
        waitFor("chat") { screen() is ChatFragment }
        // Both sides read approved once the chat has opened. Only the read flag is polled
        // afterwards.
        assertEquals("approved", field("users/$me/threadRefs/$other", "status"))
        assertEquals("approved", field("users/$other/threadRefs/$me", "status"))
        waitFor("read") { field("OutStandingNotifications/$me/notifications/r", "readStatus") == "read" }
    }

    @Test
    fun rejectingARequestWritesBothSides() {
        request().findViewById<View>(R.id.img_cross).performClick()
        waitFor("rejected") { field("users/$other/threadRefs/$me", "status") == "rejected" }
        assertEquals("rejected", field("users/$me/threadRefs/$other", "status"))
        waitFor("read") { field("OutStandingNotifications/$me/notifications/r", "readStatus") == "read" }
    }

    // Slip: the icons of answered requests stayed hidden.
    @Test
    fun answeredRequestsShowTheirIcon() {
        AppRun.signIn(me, "me@example.com", token = false)
        note(me, "a", "chat_request_approved", "Ann approved", 1000)
        note(me, "b", "chat_request_rejected", "Bob declined", 2000)
        val list = open()
        // Newest first puts the rejected note (2000) above the approved one (1000). Each row must
        // show the icon matching its outcome.
        waitFor("rows") { texts(list) == listOf("Bob declined", "Ann approved") }
        assertEquals(View.VISIBLE, rowWith(list, "Ann approved").findViewById<View>(R.id.img_check).visibility)
        assertEquals(View.VISIBLE, rowWith(list, "Bob declined").findViewById<View>(R.id.img_cross).visibility)
    }

    /** The list one row high, scrolled down to its last row, so the rows below are bound into holders of rows above. */
    private fun scrolledToLast(list: RecyclerView): View {
        val last = list.adapter!!.itemCount - 1
        // A height of 60 px makes the list roughly one row high, so scrolling forces rows to be
        // rebound into recycled holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 60)
        // The list scrolls 30 px at a time, up to 200 steps (6000 px), until the last position has
        // a holder. The !! below fails if it never appears.
        repeat(200) { if (list.findViewHolderForAdapterPosition(last) == null) list.scrollBy(0, 30) }
        return list.findViewHolderForAdapterPosition(last)!!.itemView
    }

    // Slip: the icon of a rejected request, shown in a row recycled from a received one, answered that request.
    @Test
    fun theIconOfARejectedRequestInARecycledRowAnswersNoOtherRequest() {
        AppRun.signIn(me, "me@example.com", token = false)
        put("users/$me/threadRefs/$other", "status" to "received", "threadId" to "t$me")
        (1..12).forEach { note(me, "r$it", "chat_request_recieved", "Ann wants to chat $it", 2000L + it) }
        // With created times of 2001–2012 for the requests and 1000 for this note, the rejected
        // note sorts last, at position 12, and is reached only through recycled holders.
        note(me, "x", "chat_request_rejected", "Bob declined", 1000)
        val list = open()
        waitFor("rows") { list.adapter?.itemCount == 13 }
        val row = scrolledToLast(list)
        assertEquals("Bob declined", row.findViewById<TextView>(R.id.tv_notification).text.toString())
        row.findViewById<View>(R.id.img_cross).performClick()
        // Idling the main looper for 500 ms lets any write the tap queued run before the fields
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The cross on a rejected row must leave the received threadRef untouched and all twelve
        // requests unread.
        assertEquals("received", field("users/$me/threadRefs/$other", "status"))
        assertEquals(List(12) { "unread" }, (1..12).map { field("OutStandingNotifications/$me/notifications/r$it", "readStatus") })
    }

    // Slip: a received request, shown in a row recycled from a chat message, opened that chat on a tap.
    @Test
    fun tappingAReceivedRequestInARecycledRowOpensNoChat() {
        AppRun.signIn(me, "me@example.com", token = false)
        (1..12).forEach { note(me, "m$it", "chat_message", "hi", 2000L + it) }
        note(me, "r", "chat_request_recieved", "Ann wants to chat", 1000)
        val list = open()
        waitFor("rows") { list.adapter?.itemCount == 13 }
        val row = scrolledToLast(list)
        // The request sorts last (1000, against 2001–2012) and is reached only through rows
        // previously bound to chat messages.
        assertEquals("Ann wants to chat", row.findViewById<TextView>(R.id.tv_notification).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Tapping the request row must keep the notification screen open and leave every chat
        // message unread.
        assertTrue(screen() is NotificationFragment)
        assertEquals(List(12) { "unread" }, (1..12).map { field("OutStandingNotifications/$me/notifications/m$it", "readStatus") })
    }

    // Slip: after the app came back from the background, pushes no longer reloaded the list.
    @Test
    fun aPushReloadsTheListAfterTheAppComesBack() {
        AppRun.signIn(me, "me@example.com", token = false)
        note(me, "a", "poll", "First", 1000, "pollId" to "31")
        val list = open()
        waitFor("first") { texts(list) == listOf("First") }
        // The activity is driven through a full background-and-return cycle before the push
        // arrives.
        AppRun.main!!.pause().stop().restart().resume()
        note(me, "b", "poll", "Second", 2000, "pollId" to "32")
        // The push is delivered by calling handleIntent on a created FirebaseMessagingService with
        // a RECEIVE intent. Its data extra names the new poll as JSON.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "poll").putExtra("body", "Second")
                .putExtra("data", "{\"type\":\"poll\",\"pollId\":\"32\"}"))
        // The list is looked up again through screen(), so the check also holds if the screen's
        // view was rebuilt. The new note (2000) must then lead.
        waitFor("reloaded") { texts(screen()!!.requireView().findViewById(R.id.rv_notification)) == listOf("Second", "First") }
    }
}
