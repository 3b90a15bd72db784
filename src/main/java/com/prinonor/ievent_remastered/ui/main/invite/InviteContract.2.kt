package com.prinonor.ievent_remastered.ui.main.invite

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

/**
 * Pairs the invite screen's view and presenter; the presenter reports every result back only
 * through View.
 */
interface InviteContract {

    interface View : BaseView<Presenter> {


        fun setLoading(loading: Boolean)

        /**
         * userPosition is the adapter position of the row whose check mark changes.
         */
        fun showInvited(userPosition: Int, invited: Boolean)

        fun showMessage(message: String)

        fun showEmptyState()
    }

    interface Presenter : BasePresenter<View> {

        fun setInvited(user: Int, inviteChecked: Boolean)

        fun sendInvites(map: HashMap<String, Any>)
    }

}
