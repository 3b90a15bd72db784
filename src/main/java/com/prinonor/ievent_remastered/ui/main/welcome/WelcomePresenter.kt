/*
 * Mediates between the welcome view and a WelcomeRepository. loadWelcome reads the view's
 * connectivity, turns progress on and asks the repository for the welcome. Each repository outcome
 * first hides progress and then shows the welcome, the empty state or the error.
 */
package com.prinonor.ievent_remastered.ui.main.welcome

import com.prinonor.ievent_remastered.models.Welcome
import repository.WelcomeRepository

class WelcomePresenter(
        private var mWelcomeRepo: WelcomeRepository
) : WelcomeContract.Presenter {

    /**
     * Set by attachView; calling loadWelcome earlier throws, because this lateinit is still unset.
     */
    lateinit var mView: WelcomeContract.View

    override fun start() {}

    override fun loadWelcome() {
        val isConnected = mView.isConnected()

        mView.showProgress(true)

        mWelcomeRepo.fetchWelcome(isConnected, object : WelcomeRepository.Callback2 {
            override fun onNoWelcome() {
                mView.showProgress(false)
                mView.showEmptyState()
            }

            override fun onWelcomeLoaded(welcome: Welcome) {
                mView.showProgress(false)
                mView.showWelcome(welcome)
            }

            override fun onError(message: String) {
                mView.showProgress(false)
                mView.showError(message)
            }
        })
    }

    override fun attachView(view: WelcomeContract.View) {
        this.mView = view
    }
}
