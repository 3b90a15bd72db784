package com.prinonor.ievent_remastered.ui.main.invite

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView
import java.util.HashMap

interface InviteContract {
    interface View: BaseView<Presenter>{
        fun showMessage(message: String)
        fun showEmptyState()
        fun setLoading(loading: Boolean)
        fun showInvited(id: Int, invite: Boolean)
    }
    interface Presenter: BasePresenter<View>{
        /**
         * Takes a mutable HashMap with String keys and untyped values, not a read-only Map.
         */
        fun sendInvites(invites: HashMap<String, Any>)
        fun setInvited(id: Int, invite: Boolean)
    }
}
