/*
 * Connects ChatRepository to the chat view. loadMessages shows the loading indicator, passes the
 * model to the repository's sendMessage with a list callback, turns each DocumentChange into a
 * ChatModel and hands the list to the view. sendMessage passes the text to updateChat and reports
 * success or failure only while the view is still active. attachView must come first, because
 * mView is lateinit.
 */
package com.prinonor.ievent_remastered.ui.main.chat

import app.chat.ChatRepository
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.ChatModel
import com.google.firebase.firestore.DocumentChange
import java.util.Date

class ChatPresenter(private val mFireStoreRepo: ChatRepository) : ChatContract.Presenter {

    lateinit var mView: ChatContract.View

    override fun attachView(view: ChatContract.View) {
        this.mView = view
    }

    /**
     * Nothing happens here; loading starts when the view calls loadMessages.
     */
    override fun start() {}

    override fun loadMessages(model: ChatHelperModel?) {
        mView.showLoading(true)
        mFireStoreRepo.sendMessage(model, object : ChatRepository.ChatListCallback {
            // Each call builds a new list from this batch of changes alone; the fragment merges it
            // with the rows it already shows.
            override fun onResult(documents: MutableList<DocumentChange>) {
                val chatModelList = ArrayList<ChatModel>()
                documents.forEach { documentChange: DocumentChange ->
                    val chatModel = documentChange.document.toObject(ChatModel::class.java)
                    // A missing creation time is set to the current time, so the adapter's date
                    // formatting and the fragment's per-time merge get a Date.
                    if (chatModel.created == null) {
                        chatModel.created = Date(System.currentTimeMillis())

                    }
                    chatModelList.add(chatModel)
                }
                mView.showMessages(chatModelList)
                mView.showLoading(false)

            }

            // With no documents, only the loading indicator is hidden and the list stays as it is.
            override fun onEmpty() {
                mView.showLoading(false)
            }

        })

    }

    override fun sendMessage(model: ChatHelperModel?, text:String?) {
        mFireStoreRepo.updateChat(model, text, object : ChatRepository.ChatErrorCallback {
            override fun onSuccess() {
                // The fragment may no longer be added when the write finishes, and then the update
                // is skipped. A failure keeps the text in the input and tells the user.
                if (mView.isActive()) {
                    mView.showSending(false)
                }
            }

            override fun onFailure(toString: String) {
                if (mView.isActive()) {
                    mView.showSendError(toString)
                }

            }

        })
    }
}
