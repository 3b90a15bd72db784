/*
 * Drives the attendees feature end to end under Robolectric: each test seeds the signed-in profile
 * and Firestore documents through AppRun, enters the app through its auth screen into
 * MainActivity, opens menu item 6, then works the list, profile, chat-request and chat screens by
 * clicking views and polling with waitFor until asynchronous loads settle. The backend runs once
 * per class, while AppRun.end runs after each test so the theme, WorkManager and the default
 * FirebaseApp start fresh for the next one. A second class restarts the backend with an edited
 * event file to check the companies-only list.
 */
package com.prinonor.ievent_remastered.ui.main.attendees

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatRepository
import app.chat.FirestoreChatRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.fcm.MyFirebaseMessagingService
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.field
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.put
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.rows
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.attendees.detail.AttendeesDetailFragment
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment
import com.prinonor.ievent_remastered.ui.main.chat.ChatPresenter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Attendees (menu 6), a profile, chat requests and the chat, over the stand-in backend and Firestore. */
@RunWith(RobolectricTestRunner::class)
class AttendeesTest {
    companion object {
        /**
         * startBackend sets the backend, functions and images URL properties, and stopBackend
         * clears them again, so they must bracket every test of the class.
         */
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    /**
     * Set by openAttendees (and so by openProfile); a helper that reads it before one of them has
     * run fails on the uninitialised lateinit.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs even after a failed assertion, so the next test never inherits this one's main screen
     * or statics.
     */
    @After fun close() { AppRun.end() }

    /**
     * openMain already waits for menu item 6 to exist, so selecting it here cannot race the menu
     * load.
     */
    private fun openAttendees(): RecyclerView {
        activity = AppRun.openMain()
        AppRun.menu(activity, 6)
        return listIn()
    }

    private fun listIn(): RecyclerView {
        // rows measures and lays out the list before reading view holders, so this passes only
        // once names are bound; a list that is not inflated yet gives false instead of throwing.
        waitFor("attendees") { activity.findViewById<RecyclerView>(R.id.rv_attendees)?.let { rows(it, R.id.tv_attendee_name).isNotEmpty() } == true }
        return activity.findViewById(R.id.rv_attendees)
    }

    /**
     * The fragment in the full-screen container, or null once every screen on it has been closed,
     * which the back-press test checks.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fullframeLayout)

    /**
     * Null rather than an exception while the detail fragment or its view is missing, so it can be
     * polled inside waitFor.
     */
    private fun detailText(id: Int) = (screen() as? AttendeesDetailFragment)?.view?.findViewById<TextView>(id)?.text?.toString()

    private fun openProfile(name: String) {
        // row lays the list out, then takes the first child whose name text matches exactly,
        // throwing NoSuchElementException when no such row is shown.
        AppRun.row(openAttendees(), R.id.tv_attendee_name, name).performClick()
        waitFor("profile of $name") { detailText(R.id.tv_attendee_name) == name }
    }

    /**
     * Only valid while the detail fragment is on screen; the !! and requireView fail otherwise.
     */
    private fun tapChat() = screen()!!.requireView().findViewById<View>(R.id.btn_chat).performClick()

    private fun openChatWith(name: String) {
        openProfile(name)
        tapChat()
    }

    /**
     * nextStartedActivity removes each intent it returns, so this drains the queue: calling it and
     * discarding the result clears older starts, and last() of a later call is the newest one.
     */
    private fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /**
     * Message texts in adapter order, which the chat tests expect newest first.
     */
    private fun chatLines(): List<String> = rows((screen() as ChatFragment).requireView().findViewById(R.id.chat_list), R.id.secondary_text)

    @Test
    fun listHidesOwnEntryAndNarrowsAsANameOrCompanyIsTyped() {
        // Signed in as attendee 11, whose own entry must be absent from the three names awaited
        // below.
        AppRun.signIn(11, "maria@members.example")
        val list = openAttendees()
        val names = { rows(list, R.id.tv_attendee_name) }
        waitFor("own entry hidden") { names() == listOf("Lukas Amsel", "Tom Becker", "Aisha Khan") }
        val search = activity.findViewById<EditText>(R.id.et_search)
        // The first query must match through the company field and the second through the last
        // name in another case, as the waits' labels say.
        search.setText("north")
        waitFor("by company") { names() == listOf("Tom Becker") }
        search.setText("KHAN")
        waitFor("by last name") { names() == listOf("Aisha Khan") }
        search.setText("nobody")
        waitFor("no match") { names().isEmpty() }
        // An empty result must also show the no-records view, not just an empty list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_record_found).visibility)
    }

    @Test
    fun profileShowsOnlyTheFieldsTheAttendeesPrivacyAllows() {
        openProfile("Tom Becker")
        assertEquals("tom@members.example", detailText(R.id.tv_attendee_email))
        assertEquals("555-0102", detailText(R.id.tv_attendee_phone))
        assertEquals(View.VISIBLE, screen()!!.requireView().findViewById<View>(R.id.group_for_email).visibility)
        // The second attendee's privacy setting hides the email group that was visible for the
        // first.
        AppRun.row(listIn(), R.id.tv_attendee_name, "Lukas Amsel").performClick()
        waitFor("private profile") { detailText(R.id.tv_attendee_name) == "Lukas Amsel" }
        assertEquals(View.GONE, screen()!!.requireView().findViewById<View>(R.id.group_for_email).visibility)
    }

    @Test
    fun callAsksForThePhonePermissionThenDialsAndEmailOpensAMailChooser() {
        openProfile("Tom Becker")
        // Discards intents started so far, so started().last() after the permission grant is the
        // call itself.
        started()
        screen()!!.requireView().findViewById<View>(R.id.view_for_phone).performClick()
        // A confirmation dialog comes before the permission request; its positive button
        // continues.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("permission asked") { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        // Granted on the application before the result is delivered, so a permission check made
        // while handling it sees CALL_PHONE granted.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CALL_PHONE)
        started()
        // Robolectric does not answer permission requests itself, so the test feeds back the
        // recorded request code and permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("dialled") { shadowOf(activity).peekNextStartedActivity() != null }
        val call = started().last()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:555-0102", call.dataString)

        screen()!!.requireView().findViewById<View>(R.id.view_for_email).performClick()
        // The email view starts a chooser; the mail intent with the address is carried in its
        // EXTRA_INTENT.
        val mail = started().last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("tom@members.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aSecondRequestIsReportedAsAlreadySent() {
        AppRun.signIn(11, "maria@members.example")
        // A set-up target plus an existing "sent" ref from user 11 to 14 means tapping chat only
        // reports the earlier invitation.
        put("users/14", "isSetup" to true)
        put("users/11/threadRefs/14", "status" to "sent", "threadId" to "t-11-14")
        openChatWith("Lukas Amsel")
        waitFor("already sent") { ShadowToast.getTextOfLatestToast() == "Invitation is already sent to Attendee!" }
    }

    @Test
    fun chatRequestIsSentToTheOtherAttendee() {
        AppRun.signIn(11, "maria@members.example")
        // Only the set-up flag is seeded; sending the request must write both refs, "sent" on the
        // sender's side and "received" on the receiver's.
        put("users/13", "isSetup" to true)
        openChatWith("Aisha Khan")
        waitFor("invitation") { ShadowToast.getTextOfLatestToast() == "Invitation sent to Attendee!" }
        assertEquals("sent", field("users/11/threadRefs/13", "status"))
        assertEquals("received", field("users/13/threadRefs/11", "status"))
    }

    @Test
    fun approvedRequestOpensTheThreadNewestFirstAndAnotherSendersMessageIsStillNotified() {
        AppRun.signIn(11, "maria@members.example")
        // A thread id unique to this run keeps its messages apart from any other thread's
        // documents.
        val thread = "t" + System.nanoTime()
        put("users/12", "isSetup" to true)
        put("users/11/threadRefs/12", "status" to "approved", "threadId" to thread)
        // Created at 1000 and 2000 ms; the wait below expects "second" first, so the newer message
        // leads.
        put("threads/$thread/thread/a", "content" to "first", "senderId" to "11", "created" to java.util.Date(1000))
        put("threads/$thread/thread/b", "content" to "second", "senderId" to "12", "created" to java.util.Date(2000))
        openChatWith("Tom Becker")
        waitFor("thread") { (screen() as? ChatFragment)?.view != null && chatLines() == listOf("second", "first") }
        // Feeds the messaging service a chat message from sender 13 on thread "t13" while the chat
        // with user 12 is open; exactly one notification, built from senderName, must be posted.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "chat-1").putExtra("type", "chat_message").putExtra("senderId", "13")
            .putExtra("body", "Hi").putExtra("data", "{\"senderId\":\"13\",\"senderName\":\"Aisha Khan\",\"senderImage\":\"\",\"threadId\":\"t13\"," +
                "\"receiverName\":\"Tom Becker\",\"receiverImage\":\"\",\"notificationId\":\"n1\"}"))
        val posted = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Aisha Khan sent you a message."), posted.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() })
    }

    @Test
    fun receivedRequestIsApprovedOnBothSidesAndMessagesOfBothShowInTheChat() {
        // Now signed in as user 12, with a received request from user 11 and the matching sent ref
        // on 11's side.
        AppRun.signIn(12, "tom@members.example")
        val thread = "t" + System.nanoTime()
        put("users/11", "isSetup" to true)
        put("users/12/threadRefs/11", "status" to "received", "threadId" to thread)
        put("users/11/threadRefs/12", "status" to "sent", "threadId" to thread)
        openChatWith("Maria Silva")
        waitFor("request dialog") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title?.toString() } == "Chat Request Received" }
        // Accepting the request dialog must set both refs to "approved" and open the chat.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("chat") { (screen() as? ChatFragment)?.view != null }
        assertEquals("approved", field("users/12/threadRefs/11", "status"))
        assertEquals("approved", field("users/11/threadRefs/12", "status"))

        val view = screen()!!.requireView()
        view.findViewById<EditText>(R.id.message_input).setText("Hi Maria")
        view.findViewById<View>(R.id.send_button).performClick()
        // The own message shows once the send succeeds, before any reply exists.
        waitFor("own message") { chatLines() == listOf("Hi Maria") }
        // Maria's app writes her answer into the same thread.
        FirestoreChatRepository(FirebaseFirestore.getInstance()).updateChat(
            ChatHelperModel("12", "11", thread, null, null, "Tom Becker", "Maria Silva"), "Hello Tom",
            object : ChatRepository.ChatErrorCallback {
                // Both callbacks are empty; the result is checked through the chat list and the
                // stored thread.
                override fun onSuccess() {}
                override fun onFailure(string: String) {}
            })
        // The reply written by user 12's counterpart appears above the own message, newest first.
        waitFor("her message") { chatLines() == listOf("Hello Tom", "Hi Maria") }
        // All messages of the thread must carry both sender ids, showing each side's write landed
        // there.
        val sent = FirebaseFirestore.getInstance().collection("threads/$thread/thread").get().result!!.documents
        assertEquals(setOf("11", "12"), sent.map { it.getString("senderId") }.toSet())

        // A message whose write fails stays in the input, and the user is told.
        val chat = screen() as ChatFragment
        // The replacement presenter's repository is a dynamic proxy whose updateChat reports
        // failure at once through its callback argument at index 2; every other call returns null.
        // attachView links it to the fragment so the failure reaches the view.
        chat.mPresenter = ChatPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, method, args ->
            if (method.name == "updateChat") (args[2] as ChatRepository.ChatErrorCallback).onFailure("Message not sent") else null
        } as ChatRepository).also { it.attachView(chat) }
        view.findViewById<EditText>(R.id.message_input).setText("Are you there?")
        view.findViewById<View>(R.id.send_button).performClick()
        // Because the proxy fails synchronously, the input and toast can be checked without
        // waiting.
        assertEquals("Are you there?", view.findViewById<EditText>(R.id.message_input).text.toString())
        assertEquals("Message not sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginFlowWithoutAnEntryLetsTheUserClaimTheirs() {
        // Attendee id 0 with NOT_AN_ATTENDEE status: a signed-in user without an attendee entry.
        AppRun.signIn(0, "new@linkedin.example", status = AttendeeStatus.NOT_AN_ATTENDEE)
        // Built directly instead of through openMain, since the claim list must stay inside
        // AuthActivity.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup()
        confirmClaim()
        val list = { auth.get().findViewById<RecyclerView>(R.id.rv_attendees) }
        waitFor("list") { list()?.let { rows(it, R.id.tv_attendee_name).contains("Maria Silva") } == true }
        assertEquals("Attendees", auth.get().findViewById<TextView>(R.id.toolbar_title).text.toString())
        AppRun.row(list(), R.id.tv_attendee_name, "Maria Silva").performClick()
        // Choosing an entry starts MainActivity and tells the user to verify by email.
        waitFor("main") { shadowOf(auth.get()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals("Please check your email for verification link", ShadowToast.getTextOfLatestToast())
        // This AuthActivity is not held in AppRun.main, so end() would not close it.
        auth.pause().stop().destroy()
    }

    @Test
    fun aClosedProfileNoLongerChecksWhetherAPendingUserIsVerified() {
        AppRun.signIn(13, "aisha@members.example")
        openProfile("Tom Becker")
        // Two back presses close the profile and then the attendees list.
        activity.onBackPressed()
        activity.onBackPressed()
        waitFor("attendees closed") { screen() == null && activity.findViewById<View>(R.id.rv_attendees) == null }
        // Keeps the main looper running for the given time, so delayed posts from the closed
        // screens get their chance to run.
        val pause = { ms: Long -> val until = System.currentTimeMillis() + ms; waitFor("$ms ms") { System.currentTimeMillis() > until } }
        pause(1000)
        // Saves the profile as verified again; three seconds later the stored status must still be
        // VERIFIED_USER, so nothing left over from the closed profile changed it.
        AppRun.signIn(13, "aisha@members.example")
        pause(3000)
        // The query runs on a single-thread executor and get() blocks the test until its result is
        // back.
        val stored = java.util.concurrent.Executors.newSingleThreadExecutor().submit<String?> { AppRun.app.appDatabase.userProfileDao().get()?.attendeeStatus }.get()
        assertEquals(AttendeeStatus.VERIFIED_USER.value, stored)
    }

    /** Confirms the "Alert!" dialog that offers to claim an attendee entry (a newer one than [shown]). */
    private fun confirmClaim(shown: android.app.AlertDialog? = null) {
        // Skipping the dialog passed as shown makes the wait pass only on a newer "Alert!" dialog.
        waitFor("claim dialog") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== shown }?.let { shadowOf(it).title?.toString() } == "Alert!" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    // Slips: the claim dialog stood under another name than the view's hideProgress, and the attendee chosen for
    // chat was written and read under two keys.
    @Test
    fun chatWithoutAnEntryLetsTheUserClaimTheirsThenOpensTheChosenAttendee() {
        AppRun.signIn(0, "new@linkedin.example", status = AttendeeStatus.NOT_AN_ATTENDEE)
        openProfile("Tom Becker")
        // Remembers the dialog already showing, so confirmClaim waits for the one that tapping
        // chat opens.
        val splashDialog = ShadowAlertDialog.getLatestAlertDialog()
        tapChat()
        confirmClaim(splashDialog)
        // Confirming replaces the full-screen fragment with the claim list, leaving the container
        // empty.
        waitFor("claim list") { screen() == null }
        AppRun.row(listIn(), R.id.tv_attendee_name, "Maria Silva").performClick()
        // After an entry is claimed, the app returns to the attendee chosen for chat, not to the
        // claimed one.
        waitFor("chosen attendee") { detailText(R.id.tv_attendee_name) == "Tom Becker" }
    }
}

/** The companies-only mode that the backend's global settings choose. */
@RunWith(RobolectricTestRunner::class)
class AttendeesCompaniesTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() {
            // The event file is edited before the backend starts; if the quoted text ever stops
            // matching exactly, replace changes nothing and the list below stays in attendee mode.
            AppRun.startBackend { it.replace("\"current_active_list\": \"1\"", "\"current_active_list\": \"companies\"") }
        }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    @After fun close() { AppRun.end() }

    @Test
    fun listShowsCompaniesOnly() {
        val activity = AppRun.openMain()
        AppRun.menu(activity, 6)
        waitFor("companies") {
            // In companies mode the name view of each row holds a company, in the order awaited
            // here.
            activity.findViewById<RecyclerView>(R.id.rv_attendees)?.let { rows(it, R.id.tv_attendee_name) } == listOf("Tailspin", "Northwind", "Fabrikam", "Contoso")
        }
    }
}
