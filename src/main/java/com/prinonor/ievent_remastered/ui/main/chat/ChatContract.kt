/*
 * Defines the chat screen's view and presenter pair: the presenter loads and sends messages for a
 * ChatHelperModel, and the view receives the resulting list and toggles its loading and sending
 * indicators.
 */
package com.prinonor.ievent_remastered.ui.main.chat

import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.ChatModel
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface ChatContract {

    interface View : BaseView<Presenter> {
        fun showMessages(messageList: MutableList<ChatModel>)
        fun showLoading(isLoading: Boolean)
        fun showSending(isLoading: Boolean)
        /**
         * Used in place of showSending(false) when a send fails, so the typed text is kept.
         */
        fun showSendError(message: String)
    }

    interface Presenter : BasePresenter<View> {
        fun loadMessages(model: ChatHelperModel?)
        fun sendMessage(model: ChatHelperModel?, text: String?)
    }

}
