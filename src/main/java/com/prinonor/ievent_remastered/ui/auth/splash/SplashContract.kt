/*
 * Declares the splash screen's view and presenter contract. The view side exposes loading,
 * navigation, theming, display of app images and interface data, error and permission hooks, plus
 * a udid getter. The presenter adds advertisement processing to the base presenter.
 */
package com.prinonor.ievent_remastered.ui.auth.splash

import app.auth2.AuthImagesTuple
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.Theme
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface SplashContract {

    interface View : BaseView<Presenter> {
        fun showLoading()
        fun hideProgress()
        /**
         * The id is nullable, so implementations must handle navigation without one.
         */
        fun navigateTo(authImagesTuple: AuthImagesTuple, isVerified: Boolean, id: Int?)
        fun showMainScreen()
        fun showUrl(url: String)
        fun showMessage(error: String)
        fun applyTheme(theme: Theme)
        fun showAppImages(images: AppImagesResponse)
        fun showAppInterface(interfaceRes: AppInterfaceResponse)
        fun setLoading(isLoading: Boolean)
        fun showNetworkError()
        fun getUdid(): String
        fun showPermissions()
        fun hideLoading()

        /**
         * Returns whether the view is still attached, which the presenter can check before calling
         * back into it.
         */
        fun isViewAttached(): Boolean
    }

    interface Presenter : BasePresenter<View> {
        fun processAdvertisement(ads: Advertisements)
    }
}
