/*
 * Drives the invite screen: sendInvites shows loading, passes the map to the repository, and on
 * reply clears loading and shows either the empty state or the error message, but only while the
 * view is still active. attachView must be called before any other method because mView is
 * lateinit.
 */
package com.prinonor.ievent_remastered.ui.main.invite

import app.data.GeneralRepository

class InvitePresenter(private val repo: GeneralRepository) : InviteContract.Presenter {

    private lateinit var mView: InviteContract.View

    override fun start() {}

    override fun sendInvites(map: HashMap<String, Any>) {

        mView.setLoading(true)

        repo.inviteUser(map, object : GeneralRepository.InviteCallback {
            override fun onInviteSent() {
                if (mView.isActive()) {
                    mView.setLoading(false)
                    mView.showEmptyState()

                }
            }

            override fun onInviteError(message: String) {
                if (mView.isActive()) {
                    mView.setLoading(false)
                    mView.showMessage(message)

                }
            }
        })
    }

    override fun setInvited(user: Int, inviteChecked: Boolean) {
        mView.showInvited(user, inviteChecked)
    }


    override fun attachView(view: InviteContract.View) {
        mView = view
    }
}
