/*
 * Declares the chat operations as a callback-based contract: every operation returns nothing and
 * reports its outcome through one of the nested callback interfaces, several of which carry
 * Firestore change or snapshot types. The interface does not fix when, or on which thread, an
 * implementation fires these callbacks.
 */
package app.chat

import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot

interface ChatRepository {
    /**
     * Has no methods, so joinChat gives its caller no way to learn the result.
     */
    interface ChatListener {
        
    }

    interface ChatListCallback {
        fun onResult(results: MutableList<DocumentChange>)

        fun onEmpty()
    }

    /**
     * Pairs one-shot success or failure with onChange, which receives a nullable Firestore
     * DocumentSnapshot.
     */
    interface ChatSnapshotCallback {
        fun onSuccess()

        fun onFailure()

        fun onChange(results: DocumentSnapshot?)
    }

    interface ChatIdCallback {
        fun onFailure(string: String)
    }

    interface ChatDoneCallback {
        fun onComplete()
    }

    interface ChatErrorCallback {
        fun onSuccess()

        fun onFailure(string: String)
    }

    interface   ChatSuccessCallback {
        fun onSuccess()

        fun onFailure()
    }

    interface   ChatCompleteCallback {
        fun onComplete()
    }

    fun sendMessage(params: ChatHelperModel?, callback: ChatListCallback)

    fun joinChat(id: String?, callback: ChatListener)

    fun createChat(id: String, sID: String, sName: String, callback: ChatIdCallback)

    fun saveProfile(profile: Map<String,String>, callback: ChatSnapshotCallback)

    fun updateProfile(profile: Map<String, String>, callback: ChatDoneCallback)

    fun updateChat(params: ChatHelperModel?, id: String?, callback: ChatErrorCallback)
    fun syncSettings(synchronousBalanceResult: Map<String, String>, syncSettingsCallback: ChatCompleteCallback)

    fun updateStatus(status: Int, callback: ChatSuccessCallback)
}
