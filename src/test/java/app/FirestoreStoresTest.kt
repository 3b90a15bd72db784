package app

import android.os.Looper
import app.notifications.firestore.FirestoreNotificationRepository
import app.notifications.firestore.NotificationRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.prinonor.ievent_remastered.network.ApiClient
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import executors.AppExecutors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notification store over the Firestore stand-in. (A chat message reaching the other attendee's
 * listener is shown by AttendeesTest, a question asked on a session by AgendaTest, the unread list by NotificationTest.)
 */
@RunWith(RobolectricTestRunner::class)
class FirestoreStoresTest {
    @After fun close() { AppRun.end() }

    @Test
    fun notificationCountComesFromTheStoredDocument() {
        val db = FirebaseFirestore.getInstance()
        val user = "u" + System.nanoTime()
        db.collection("NotificationCount").document(user).set(mapOf("count" to 2))
        val counts = ArrayList<Long>()
        FirestoreNotificationRepository(AppExecutors(), ApiClient(RuntimeEnvironment.getApplication(), null, null, null), db)
            .getNotificationCount(user, object : NotificationRepository.CountCallback {
                override fun onCount(count: Long) { counts.add(count) }
            })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2L), counts)
    }
}
