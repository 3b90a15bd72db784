/*
 * Implements a chat repository on Firestore and Firebase Messaging, covering user setup, per-pair
 * thread records, message posting and live message listening. Each public method starts one or
 * more asynchronous Firestore tasks and returns at once. Results reach the caller only through the
 * given callback, routed via static helpers in the companion object. Per-pair state lives in
 * users/{id}/threadRefs/{otherId}, mirrored on both users' sides. Messages live in
 * threads/{threadId}/thread, where updateChat writes them and sendMessage listens to them. A pair
 * record must exist, made by saveProfile, before updateProfile or syncSettings can update it.
 */
package app.chat

import android.util.Log
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging
import java.util.HashMap

/**
 * Holds the Firestore instance publicly so that the companion helpers, which receive this
 * repository as a parameter, can build further references from it.
 */
class FirestoreChatRepository(val firestore: FirebaseFirestore) : ChatRepository {
    /**
     * Keyed by thread document id; lets sendMessage detach an earlier snapshot listener for the
     * same thread before attaching a new one.
     */
    private val threadListeners = HashMap<String, ListenerRegistration>()
    /**
     * Appends one message document to the thread's "thread" subcollection; the callback gets
     * onSuccess after the add, or onFailure with the exception text.
     */
    override fun updateChat(
        chat: ChatHelperModel?,
        tempMsg: String?,
        callback: ChatRepository.ChatErrorCallback
    ) {
        // A null chat or null documentId turns into the literal string "null" through toString(),
        // so the message lands under threads/"null".
        val taskRef: DocumentReference = firestore.collection("threads").document(chat?.documentId.toString())
        val messageRef: CollectionReference = taskRef.collection("thread")
        val user: MutableMap<String, Any> = HashMap()
        user["content"] = tempMsg.toString()
        // The server fills in this timestamp on commit; sendMessage orders the thread by this
        // field, newest first.
        user["created"] = FieldValue.serverTimestamp()
        // Missing participant fields are stored as empty strings rather than omitted, so every
        // message document carries all four keys.
        user["senderId"] = chat?.userId ?: ""
        user["receiverId"] = chat?.attendeeeId ?: ""
        user["senderName"] = chat?.userName ?: ""
        user["receiverName"] = chat?.attendeeName ?: ""
        user["eventId"] = "45"
        messageRef.add(user)
            .addOnSuccessListener { documentReference ->
                run {
                    onMessageAdded(callback, documentReference)
                }
            }
            .addOnFailureListener { e -> onMessageAddFailed(callback, e) }
    }

    /**
     * Generates a new AskQuestion document reference and reads it. When the read finds no
     * document, it writes the question to another newly generated document. The outcome reaches
     * the ChatIdCallback only from that write. A failed read is only logged, and the callback is
     * not called.
     */
    override fun createChat(message: String, sessionId: String, name: String, callback: ChatRepository.ChatIdCallback) {
        val docRef: DocumentReference = firestore.collection("AskQuestion").document()
        docRef.get()
            .addOnSuccessListener { j ->
                run {
                    if (j.exists()) {
                        Log.d(TAG, "DocumentSnapshot data: " + j.data)
                    } else {
                        Log.d(TAG, "No such document")
                        // The question record carries the session id, the text and a server
                        // timestamp, along with a fixed event_id string.
                        val user: MutableMap<String, Any> = HashMap()
                        user["event_id"] = "45"
                        user["session_id"] = sessionId
                        user["message"] = message
                        user["created"] = FieldValue.serverTimestamp()

                        // The question is written to a freshly generated document
                        firestore.collection("AskQuestion").document().set(user)
                            .addOnSuccessListener {
                                run {
                                    onQuestionPosted(callback)
                                }
                            }
                            .addOnFailureListener { e -> onQuestionFailed(callback, e) }
                    }
                }
            }
            .addOnFailureListener { ee -> logQuestionLookupError(ee) }
    }

    /**
     * A null userId does nothing. Otherwise it reads users/{userId}. An existing user is
     * subscribed to their messaging topic at once. A missing user is first created, then
     * subscribed. No listener method is called here.
     */
    override fun joinChat(userId: String?, listener: ChatRepository.ChatListener) {
        userId?.let {
            val userRef: DocumentReference = firestore.collection("users").document(it)
            userRef.get()
                .addOnSuccessListener { j ->
                    run {
                        onUserDocumentFetched(this, userId, j)
                    }
                }
                .addOnFailureListener { exception -> logLookupFailure(exception) }
        }
    }

    /**
     * Looks up this user's threadRefs entry for the attendee, and onThreadStatusFetched chooses
     * one of three paths: create a new thread, reopen a rejected one, or report the existing
     * record through onChange. The data map must hold "user_id" and "attendee_id", or the !!
     * throws NullPointerException before any request is made.
     */
    override fun saveProfile(
        data: Map<String, String>,
        callback: ChatRepository.ChatSnapshotCallback
    ) {
        val docRef: DocumentReference = firestore.collection("users").document(data["user_id"]!!)
        val threadRef: CollectionReference = docRef.collection("threadRefs")
        val statusRef: DocumentReference = threadRef.document(data["attendee_id"]!!)
        statusRef.get()
            .addOnSuccessListener { j ->
                run {
                    // this is passed in explicitly because the companion helpers have no
                    // repository instance of their own.
                    onThreadStatusFetched(data, this, callback, j)
                }
            }
            .addOnFailureListener { e ->
                onAttendeeLookupFailed(callback, e)
            }
    }

    /**
     * The numeric id becomes the document id as text, so id 7 reads users/"7". onSuccess fires
     * only if that document exists; a missing document or a failed read both give onFailure.
     */
    override fun updateStatus(id: Int, callback: ChatRepository.ChatSuccessCallback) {
        val docRef: DocumentReference = firestore.collection("users").document(id.toString())
        docRef.get()
            .addOnSuccessListener { j ->
                run {
                    onAttendeeFetched(callback, j)
                }
            }
            .addOnFailureListener { exception -> onAttendeeFetchFailed(callback, exception) }
    }

    /**
     * Sets status to "rejected" on both mirrored threadRefs documents,
     * users/{user_id}/threadRefs/{attendee_id} and users/{attendee_id}/threadRefs/{user_id}. The
     * two updates are separate requests with no ordering or atomicity between them. Firestore
     * update fails if the target document is absent, so saveProfile must have created the pair
     * first.
     */
    override fun updateProfile(props: Map<String, String>, callback: ChatRepository.ChatDoneCallback) {
        val docRef: DocumentReference = firestore.collection("users").document(props["user_id"]!!)
        val threadRef: CollectionReference = docRef.collection("threadRefs")
        val statusRef: DocumentReference = threadRef.document(props["attendee_id"]!!)
        val map = HashMap<String, String>()
        map["status"] = "rejected"

        // Only this first update's success reaches the callback. Its failure, and both outcomes of
        // the mirror update, are only logged.
        statusRef.update(map as Map<String, Any>)
            .addOnSuccessListener { aVoid ->
                run {
                    onRejectSuccess(callback, aVoid)
                }
            }
            .addOnFailureListener { e -> logRejectError(e) }

        // The same map is reused for the mirror side; keys are swapped so the attendee's record
        // points back at the user.
        val otherUserRef: DocumentReference = firestore.collection("users").document(props["attendee_id"]!!)
        val otherThreadRef: CollectionReference = otherUserRef.collection("threadRefs")
        val otherDocRef: DocumentReference = otherThreadRef.document(props["user_id"]!!)
        otherDocRef.update(map  as Map<String, Any>)
            .addOnSuccessListener { aVoid -> logRejectSuccess(aVoid) }
            .addOnFailureListener { e -> logRejectFailure(e) }
    }

    /**
     * Same two-sided pattern as updateProfile but writes status "approved". The callback's
     * onComplete fires only when the user's own record updates; the attendee-side result is
     * logged.
     */
    override fun syncSettings(sync: Map<String, String>, callback: ChatRepository.ChatCompleteCallback) {
        val docRef: DocumentReference = firestore.collection("users").document(sync["user_id"]!!)
        val threadRef: CollectionReference = docRef.collection("threadRefs")
        val statusRef: DocumentReference = threadRef.document(sync["attendee_id"]!!)
        val map = HashMap<String, String>()
        map["status"] = "approved"

        statusRef.update(map  as Map<String, Any>)
            .addOnSuccessListener { aVoid ->
                run {
                    onApproveSuccess(callback, aVoid)
                }
            }
            .addOnFailureListener { e -> logApproveError(e) }

        val otherUserRef: DocumentReference = firestore.collection("users").document(sync["attendee_id"]!!)
        val otherThreadRef: CollectionReference = otherUserRef.collection("threadRefs")
        val otherDocRef: DocumentReference = otherThreadRef.document(sync["user_id"]!!)

        otherDocRef.update(map  as Map<String, Any>)
            .addOnSuccessListener { aVoid -> logApproveSuccess(aVoid) }
            .addOnFailureListener { e -> logApproveFailure(e) }
    }

    /**
     * Attaches a live listener to the thread's messages, newest first by "created". Every snapshot
     * or error is forwarded to onThreadListenEvent for as long as the registration stays stored. A
     * null chat listens under threads/"null", as in updateChat.
     */
    override fun sendMessage(chat: ChatHelperModel?, callback: ChatRepository.ChatListCallback) {
        val taskRef: DocumentReference = firestore.collection("threads").document(chat?.documentId.toString())
        val messageRef: CollectionReference = taskRef.collection("thread")

        // Each listener event is passed to onThreadListenEvent. The returned registration is kept
        // per thread and replaces any earlier one for the same thread.
        threadListeners.remove(taskRef.id)?.remove()
        threadListeners[taskRef.id] = messageRef.orderBy("created", Query.Direction.DESCENDING)
            .addSnapshotListener { value, e ->
                run {
                    onThreadListenEvent(callback, value, e)
                }
            }
    }

    /**
     * Static helpers that keep the Firestore callbacks short; anything needing Firestore receives
     * the repository as a parameter.
     */
    companion object {
        val TAG = FirestoreChatRepository::class.java.simpleName

        /**
         * Subscribes this device to the topic "user_" plus the id, e.g. id 12 gives "user_12". The
         * result is only logged.
         */
        private fun subscribeUserTopic(userId: String) {
            FirebaseMessaging.getInstance().subscribeToTopic("user_$userId")
                .addOnCompleteListener { task -> logTopicSubscription(task) }
        }

        private fun logTopicSubscription(task: Task<*>) {
            val msg = if (task.isSuccessful) "Topic subscribed" else "Topic not subscribed"
            Log.d(IEventApp.tag, msg)
        }

        private fun onQuestionPosted(callback: ChatRepository.ChatIdCallback) {
            callback.onFailure("Question posted successfully")
        }

        private fun onQuestionFailed(callback: ChatRepository.ChatIdCallback, exception: Exception) {
            Log.d(TAG, "get failed with ", exception)
            callback.onFailure("failed")
        }

        private fun logQuestionLookupError(exception: Exception) {
            Log.d(TAG, "get failed with ", exception)
        }

        /**
         * Maps document existence onto the callback: an existing document gives onSuccess, an
         * absent one gives onFailure.
         */
        private fun onAttendeeFetched(callback: ChatRepository.ChatSuccessCallback, j: DocumentSnapshot) {
            if (j.exists()) {
                Log.d(TAG, "DocumentSnapshot data: " + j.data)
                callback.onSuccess()
            } else {
                Log.d(TAG, "No such document")
                callback.onFailure()
            }
        }

        private fun onAttendeeFetchFailed(
            callback: ChatRepository.ChatSuccessCallback,
            exception: Exception
        ) {
            Log.d(TAG, "get failed with ", exception)
            callback.onFailure()
        }

        /**
         * Listener errors are logged and dropped, so the callback sees neither onResult nor
         * onEmpty for them. A snapshot goes to onResult only if it is non-null, non-empty and free
         * of uncommitted local writes. Every other case goes to onEmpty.
         */
        private fun onThreadListenEvent(
            callback: ChatRepository.ChatListCallback?,
            value: QuerySnapshot?,
            e: FirebaseFirestoreException?
        ) {
            if (e != null) {
                Log.w(TAG, "Listen failed.", e)
                return
            }
            // Example: right after updateChat adds a message locally, the snapshot has pending
            // writes and goes to onEmpty. The snapshot after the server commits has none, so its
            // document changes go to onResult.
            if (value != null && !value.isEmpty() && !value.metadata.hasPendingWrites()) {
                Log.d(TAG, "Current data: " + value.documents)
                // documentChanges holds only what changed since the previous snapshot; on the
                // first snapshot every existing message appears as an added change.
                val items: MutableList<DocumentChange> = value.documentChanges
                callback?.onResult(items)
            } else {
                Log.d(TAG, "Current data: null")
                callback?.onEmpty()
            }
        }

        private fun onThreadCreateFailed(callback: ChatRepository.ChatSnapshotCallback, e: java.lang.Exception?) {
            Log.w(TAG, "Error adding document", e)
            callback.onSuccess()
        }

        /**
         * Runs after a new threads document is created. Writes the pair's threadRefs records
         * pointing at that thread id: status "sent" under the user and "received" under the
         * attendee. Only the user-side write's success reaches the callback.
         */
        private fun onThreadCreated(
            data: Map<String, String>,
            it: FirestoreChatRepository,
            callback: ChatRepository.ChatSnapshotCallback,
            documentReference: DocumentReference
        ) {
            Log.d(TAG, "DocumentSnapshot added with ID: " + documentReference.id)

            // The map allows null values because the name entries come from data lookups that may
            // be absent.
            val user: MutableMap<String, Any?> = HashMap()
            user["status"] = "sent"
            user["threadId"] = documentReference.id
            user["senderId"] = data["user_id"]
            user["senderName"] = data["user_name"]
            user["eventId"] = "45"
            user["receiverName"] = data["attendee_name"]

            val userRef: DocumentReference = it.firestore.collection("users").document(data["user_id"]!!)
            val threadRef: CollectionReference = userRef.collection("threadRefs")

            val taskRef: DocumentReference = threadRef.document(data["attendee_id"]!!)
            taskRef.set(user)
                .addOnSuccessListener { void: Void? -> onReceiveSuccess(callback, void) }
                .addOnFailureListener { e: Exception -> logSendFailure(e) }

            // The same map is edited after the first set() has been issued, so the second write
            // differs from the first only in status.
            user["status"] = "received"
            val myUserRef: DocumentReference = it.firestore.collection("users").document(data["attendee_id"]!!)
            val myThreadRef: CollectionReference = myUserRef.collection("threadRefs")
            val myDocRef: DocumentReference = myThreadRef.document(data["user_id"]!!)

            myDocRef.set(user)
                .addOnSuccessListener { void: Void? -> ignoreReceiveSuccess(void) }
                .addOnFailureListener { e: Exception -> logReceiveFailure(e) }
        }

        private fun logReceiveFailure(e: java.lang.Exception) {
            Log.d(TAG, "get failed with ", e)
        }

        private fun ignoreReceiveSuccess(void: Void?) {
        }

        private fun logSendFailure(e: java.lang.Exception) {
            Log.d(TAG, "get failed with ", e)
        }

        private fun onReceiveSuccess(callback: ChatRepository.ChatSnapshotCallback, void: Void?) {
            callback.onFailure()
        }

        /**
         * The three saveProfile outcomes are chosen here. An existing non-rejected record goes to
         * callback.onChange. A rejected record is rewritten as "sent" and "received", keeping its
         * stored threadId. A missing record creates a threads document flagged readyToChat and
         * hands off to onThreadCreated.
         */
        private fun onThreadStatusFetched(
            data: Map<String, String>,
            it: FirestoreChatRepository,
            callback: ChatRepository.ChatSnapshotCallback,
            j: DocumentSnapshot
        ) {
            if (j.exists()) {
                Log.d(TAG, "DocumentSnapshot data: " + j.data)
                // A rejected thread is reopened on both participants' sides
                if (j.getString("status")?.equals("rejected")!!) {
                    // A document that exists but lacks a "status" string makes the !! above throw
                    // inside this listener.
                    val user: MutableMap<String, Any?> = HashMap()
                    user["status"] = "sent"
                    user["threadId"] = j.getString("threadId")
                    user["senderId"] = data["user_id"]
                    user["senderName"] = data["user_name"]
                    user["eventId"] = "45"
                    user["receiverName"] = data["attendee_name"]

                    val userRef: DocumentReference = it.firestore.collection("users").document(data["user_id"]!!)
                    val threadRef: CollectionReference = userRef.collection("threadRefs")

                    val taskRef: DocumentReference = threadRef.document(data["attendee_id"]!!)
                    taskRef.set(user)
                        .addOnSuccessListener { onSendSuccess(callback) }
                        .addOnFailureListener { ignoreSendError() }

                    // The mirror write reuses the map with only the status changed; its success
                    // and failure are ignored.
                    user["status"] = "received"
                    val myUserRef: DocumentReference = it.firestore.collection("users").document(data["attendee_id"]!!)
                    val myThreadRef: CollectionReference = myUserRef.collection("threadRefs")
                    val myDocRef: DocumentReference = myThreadRef.document(data["user_id"]!!)

                    myDocRef.set(user)
                        .addOnSuccessListener { ignoreSendSuccess() }
                        .addOnFailureListener { ignoreSendFailure() }

                } else {
                    callback.onChange(j)
                }

            } else {
                Log.d(TAG, "No such document")
                // The new threads document only carries readyToChat; its generated id becomes the
                // threadId stored on both sides.
                val threadData = HashMap<String, Any>()
                threadData["readyToChat"] = true
                val table: CollectionReference = it.firestore.collection("threads")

                table.add(threadData)
                    .addOnSuccessListener { documentReference: DocumentReference ->
                        onThreadCreated(data,it,callback,documentReference)
                    }
                    .addOnFailureListener { exception: Exception -> onThreadCreateFailed(callback,exception) }
            }
        }

        private fun onSendSuccess(callback: ChatRepository.ChatSnapshotCallback) {
            callback.onFailure()
        }
        private fun ignoreSendSuccess() {}
        private fun ignoreSendFailure() {}
        private fun ignoreSendError() {}

        private fun onAttendeeLookupFailed(callback: ChatRepository.ChatSnapshotCallback, e: java.lang.Exception?) {
            Log.d(TAG, "get failed with ", e)
            callback.onSuccess()
        }

        /**
         * Ensures users/{userId} exists before topic subscription. A new document is written with
         * only isSetup set to true, and subscription happens only after that write succeeds.
         */
        private fun onUserDocumentFetched(
            it: FirestoreChatRepository,
            userId: String,
            j: DocumentSnapshot
        ) {
            if (j.exists()) {
                Log.d(TAG, "DocumentSnapshot data: " + j.data)
                subscribeUserTopic(userId)
            } else {
                Log.d(TAG, "No such document")
                val user: MutableMap<String, Any> = HashMap()
                user["isSetup"] = true
                // set() replaces the whole document; here it runs only when the read found none,
                // so no existing fields are lost.
                it.firestore.collection("users").document(userId).set(user)
                    .addOnSuccessListener { aVoid: Void? -> onUserDocumentCreated(it, userId) }
                    .addOnFailureListener { exception: Exception -> logGetFailure(exception) }
            }
        }

        private fun logLookupFailure(exception: Exception) {
            Log.d(TAG, "get failed with ", exception)
        }

        private fun logGetFailure(exception: java.lang.Exception?) {
            Log.d(TAG, "get failed with ", exception)
        }

        private fun onUserDocumentCreated(it: FirestoreChatRepository, userId: String) {
            subscribeUserTopic(userId)
        }

        private fun logApproveSuccess(aVoid: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully updated!")
        }

        private fun onApproveSuccess(callback: ChatRepository.ChatCompleteCallback, aVoid: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully updated!")
            callback.onComplete()
        }

        private fun logApproveError(e: Exception?) {
            Log.w(TAG, "Error updating document", e)
        }

        private fun logApproveFailure(e: java.lang.Exception) {
            Log.w(TAG, "Error updating document", e)
        }

        private fun logRejectSuccess(aVoid: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully updated!")
        }

        private fun onRejectSuccess(callback: ChatRepository.ChatDoneCallback, aVoid: Void?) {
            Log.d(TAG, "DocumentSnapshot successfully updated!")
            callback.onComplete()
        }

        private fun logRejectError(e: java.lang.Exception) {
            Log.w(TAG, "Error updating document", e)
        }

        private fun logRejectFailure(e: java.lang.Exception) {
            Log.w(TAG, "Error updating document", e)
        }

        /**
         * Logs the generated message id and reports plain success; the id itself is not passed to
         * the caller.
         */
        private fun onMessageAdded(
            callback: ChatRepository.ChatErrorCallback,
            documentReference: DocumentReference
        ) {
            Log.d(TAG, "DocumentSnapshot added with ID: " + documentReference.id)
            callback.onSuccess()
        }

        /**
         * The caller receives the exception's toString() text, which includes its class name and
         * message.
         */
        private fun onMessageAddFailed(callback: ChatRepository.ChatErrorCallback, e: Exception) {
            Log.w(TAG, "Error adding document", e)
            callback.onFailure(e.toString())
        }


    }
}
