/*
 * Defines how the invite screen and its presenter talk: the presenter sends invites and marks
 * users invited, and the view shows messages, loading and invited state by position.
 */
package com.prinonor.ievent_remastered.ui.main.invite

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView
import java.util.HashMap

interface InviteContract {
    interface View: BaseView<Presenter>{
        fun showMessage(message: String)
        fun showEmptyState()
        fun setLoading(loading: Boolean)
        fun showInvited(userPosition: Int, invited: Boolean)
    }
    interface Presenter: BasePresenter<View>{
        fun sendInvites(invites: HashMap<String, Any>)
        fun setInvited(id: Int, invite: Boolean)
    }
}
