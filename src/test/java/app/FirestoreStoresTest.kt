package app

import android.os.Looper
import app.chat.ChatRepository
import app.chat.FirestoreChatRepository
import app.notifications.firestore.FirestoreNotificationRepository
import app.notifications.firestore.NotificationRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.ChatModel
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.network.ApiClient
import executors.AppExecutors
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat and notification stores of the app over the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class FirestoreStoresTest {
    private lateinit var db: FirebaseFirestore

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        db = FirebaseFirestore.getInstance()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firebaseStartsFromResourcesAndSubscribesTopics() {
        assertEquals("ievent-placeholder", FirebaseApp.getInstance().options.projectId)
        assertNotNull(FirebaseMessaging.getInstance().subscribeToTopic("admin"))
    }

    @Test
    fun messageWrittenByOneAttendeeReachesTheOthersListener() {
        val thread = "t" + System.nanoTime()
        val received = ArrayList<ChatModel>()
        FirestoreChatRepository(db).sendMessage(ChatHelperModel("1", "2", thread, null, null, "Ann", "Bob"),
            object : ChatRepository.ChatListCallback {
                override fun onResult(results: MutableList<DocumentChange>) {
                    results.forEach { received.add(it.document.toObject(ChatModel::class.java)) }
                }
                override fun onEmpty() {}
            })
        idle()
        FirestoreChatRepository(db).updateChat(ChatHelperModel("2", "1", thread, null, null, "Bob", "Ann"), "hello",
            object : ChatRepository.ChatErrorCallback {
                override fun onSuccess() {}
                override fun onFailure(string: String) {}
            })
        idle()
        assertEquals(listOf("hello"), received.map { it.content })
        assertEquals("1", received[0].senderId)
        assertNotNull(received[0].created)
    }

    @Test
    fun questionAskedOnASessionIsStored() {
        val session = "s" + System.nanoTime()
        val answers = ArrayList<String>()
        FirestoreChatRepository(db).createChat("Is there wifi?", session, "Ann", object : ChatRepository.ChatIdCallback {
            override fun onFailure(string: String) { answers.add(string) }
        })
        idle()
        assertEquals(listOf("Question posted successfully"), answers)
        val stored = db.collection("AskQuestion").whereEqualTo("session_id", session).get().result!!.documents
        assertEquals(listOf("Is there wifi?"), stored.map { it.getString("message") })
        assertEquals("45", stored[0].getString("event_id"))
    }

    @Test
    fun unreadNotificationsAndCountComeFromStoredDocumentsAndMarkingReadRemovesOne() {
        val user = "u" + System.nanoTime()
        val notes = db.collection("OutStandingNotifications").document(user).collection("notifications")
        notes.document("old").set(mapOf("content" to "old", "type" to "poll", "readStatus" to "unread", "created" to Date(1000)))
        notes.document("new").set(mapOf("content" to "new", "type" to "survey", "readStatus" to "unread", "created" to Date(2000)))
        notes.document("seen").set(mapOf("content" to "seen", "type" to "poll", "readStatus" to "read", "created" to Date(3000)))
        db.collection("NotificationCount").document(user).set(mapOf("count" to 2))
        val repo = FirestoreNotificationRepository(AppExecutors(), ApiClient(RuntimeEnvironment.getApplication(), null, null, null), db)
        val loaded = ArrayList<List<NewNotifModel>>()
        val counts = ArrayList<Long>()
        val callback = object : NotificationRepository.NotificationsCallback {
            override fun onEmpty() { loaded.add(emptyList()) }
            override fun onNotifications(list: MutableList<NewNotifModel>) { loaded.add(list) }
        }
        repo.getUnreadNotifications(user, callback)
        repo.getNotificationCount(user, object : NotificationRepository.CountCallback {
            override fun onCount(count: Long) { counts.add(count) }
        })
        idle()
        assertEquals(listOf("new", "old"), loaded[0].map { it.content })
        assertEquals(listOf(2L), counts)

        var done = false
        repo.markNotificationRead(loaded[0][0], user, object : NotificationRepository.CompletionCallback {
            override fun onComplete() { done = true }
        })
        repo.getUnreadNotifications(user, callback)
        idle()
        assertEquals(true, done)
        assertEquals(listOf("old"), loaded[1].map { it.content })
    }
}
