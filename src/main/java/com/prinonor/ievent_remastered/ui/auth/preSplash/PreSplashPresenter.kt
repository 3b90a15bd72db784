/*
 * Holds the pre-splash view given to attachView, while start does nothing.
 */
package com.prinonor.ievent_remastered.ui.auth.preSplash

class PreSplashPresenter: PreSplashContract.Presenter {
    lateinit var view: PreSplashContract.View


    override fun attachView(view: PreSplashContract.View) {
        this.view = view

    }

    override fun start() {
    }
}
