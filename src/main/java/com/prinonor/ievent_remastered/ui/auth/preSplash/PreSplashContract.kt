/*
 * Pairs an empty pre-splash view and presenter, with each typed against the other through the base
 * interfaces.
 */
package com.prinonor.ievent_remastered.ui.auth.preSplash

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface PreSplashContract {

    interface View : BaseView<PreSplashContract.Presenter> {

    }

    interface Presenter : BasePresenter<PreSplashContract.View> {

    }
}
