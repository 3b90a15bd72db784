package app.notifications.firestore

import android.util.Log
import app.chat.FirestoreChatRepository
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.network.ApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import executors.AppExecutors
import app.notifications.firestore.NotificationRepository.CompletionCallback
import app.notifications.firestore.NotificationRepository.CountCallback
import app.notifications.firestore.NotificationRepository.IdsCallback
import app.notifications.firestore.NotificationRepository.NotificationsCallback

class FirestoreNotificationRepository(
    appExecutors: AppExecutors,
    mNetworkHandler: ApiClient,
    mFirestoreInstance: FirebaseFirestore
) : NotificationRepository {
    private val mFirestore: FirebaseFirestore
    override fun markNotificationRead(
        notificationModel: NewNotifModel,
        userId: String,
        callback: CompletionCallback
    ) {
        // Chat notifications are marked read by sender, so every notification from senderId is
        // updated, not only the one passed in.
        if (notificationModel.type?.contains("chat_message") == true) {
            val docRef: CollectionReference =
                mFirestore.collection("OutStandingNotifications").document(userId)
                    .collection("notifications")
            val query: Query = docRef.whereEqualTo("senderId", notificationModel.senderId)
            query.get()
                .addOnCompleteListener { task: Task<QuerySnapshot?> ->
                    val documents = task.result?.documents
                    if (documents != null) {
                        for (document in documents) {
                            Log.d(TAG, "DocumentSnapshot successfully updated!")
                            val dataToUpdate: MutableMap<String, Any> = LinkedHashMap()
                            dataToUpdate["readStatus"] = "read"
                            docRef.document(document.id).update(dataToUpdate)
                        }
                        // onComplete fires once the updates are issued, without waiting for them
                        // to finish, and only when the query returned documents.
                        callback.onComplete()
                    }
                }
                .addOnFailureListener { failure: Exception -> failure.toString() }
        } else {
            // Non-chat notifications need documentId set, or the !! throws. getUnreadNotifications
            // fills it in.
            val docRef: DocumentReference =
                mFirestore.collection("OutStandingNotifications").document(userId)
                    .collection("notifications").document(notificationModel.documentId!!)
            val `object`: MutableMap<String, Any> = LinkedHashMap()
            `object`["readStatus"] = "read"
            docRef.update(`object`)
                .addOnSuccessListener { task: Void? ->
                    Log.d(TAG, "DocumentSnapshot successfully updated!")
                    callback.onComplete()
                }
                .addOnFailureListener { e: Exception -> Log.w(TAG, "Error updating document", e) }
        }
    }

    override fun getUnreadNotifications(
        userId: String,
        callback: NotificationsCallback
    ) {
        val docRef: CollectionReference =
            mFirestore.collection("OutStandingNotifications").document(userId)
                .collection("notifications")
        // An equality filter on readStatus combined with ordering on created needs a Firestore
        // composite index. Results come newest first.
        val query: Query =
            docRef.whereEqualTo("readStatus", "unread").orderBy("created", Query.Direction.DESCENDING)
        val notificationsList: MutableList<NewNotifModel> = ArrayList()
        query.get()
            .addOnCompleteListener { task: Task<QuerySnapshot?> ->
                val documents = task.result?.documents
                // When the query fails, neither onNotifications nor onEmpty is called.
                if (documents != null && task.isSuccessful) {
                    if (documents.size > 0) {
                        for (document in documents) {
                            val notificationModel: NewNotifModel? =
                                document.toObject(NewNotifModel::class.java)
                            if (notificationModel != null) {
                                // The document ID is copied onto the model so markNotificationRead
                                // can address this exact document later.
                                notificationModel.documentId = document.id
                            }
                            if (notificationModel != null) {
                                notificationsList.add(notificationModel)
                            }
                        }
                        callback.onNotifications(notificationsList)
                    } else {
                        callback.onEmpty()
                    }
                }
            }
            .addOnFailureListener { failure: Exception -> failure.toString() }
    }

    override fun getUnreadIdsByField(
        id: String, key: String, userId: String,
        callback: IdsCallback
    ) {
        val docRef: CollectionReference =
            mFirestore.collection("OutStandingNotifications").document(userId)
                .collection("notifications")
        val query: Query =
            docRef.whereEqualTo("readStatus", "unread").whereEqualTo(key, id)
        query.get()
            .addOnCompleteListener { task: Task<QuerySnapshot?> ->
                val documents = task.result?.documents
                // With no matches, neither onId nor onError is called.
                if (documents != null) {
                    for (document in documents) {
                        callback.onId(document.id)
                    }
                }
            }
            .addOnFailureListener { failure: Exception ->
                failure.toString()
                callback.onError()
            }
    }

    override fun getNotificationCount(id: String, callback: CountCallback) {
        val docRef: DocumentReference =
            mFirestore.collection("NotificationCount").document(id)
        // The listener stays registered and fires again on every change to this count document.
        docRef.addSnapshotListener { snapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->
            if (e != null) {
                Log.w(FirestoreChatRepository.TAG, "Listen failed.", e)
                return@addSnapshotListener
            }
            // A missing count document produces no callback.
            if (snapshot != null && snapshot.exists()) {
                // Only report counts confirmed by the server, not cached ones.
                if (!snapshot.metadata.isFromCache) {
                    // Firestore returns stored integers as Long, so count must be saved as an
                    // integer. The cast throws for any other type or a missing field.
                    callback.onCount(snapshot["count"] as Long)
                }
            }
        }
    }

    companion object {
        private val TAG: String = FirestoreNotificationRepository::class.java.simpleName
    }

    init {
        mFirestore = mFirestoreInstance
    }
}
