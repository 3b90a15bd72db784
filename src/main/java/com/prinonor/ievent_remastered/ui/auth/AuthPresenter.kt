/*
 * Presenter for AuthActivity: sign-in is forwarded to the injected AutoLoginAction, and analytics
 * events go to the AnalyticsDataSource.
 */
package com.prinonor.ievent_remastered.ui.auth

import analytics.AnalyticsDataSource
import app.data.AutoLoginAction
import app.data.UserSessionChecker
import com.prinonor.ievent_remastered.models.Analytics
import javax.inject.Inject

/**
 * Listens to user actions from the UI ([AuthActivity]), retrieves the data and updates
 * the UI as required.
 */
class AuthPresenter
@Inject
internal constructor(private val authRepo: UserSessionChecker,
                     private val mFirestoreAuthRepository: AutoLoginAction,
                     private var mAnalyticsRepo: AnalyticsDataSource
                     ) : AuthContract.Presenter {

    private var view: AuthContract.View? = null

    override fun start() {

    }

    override fun sendAnalytics(analytics: Analytics) {
        // The callback's message is discarded, so the outcome of a send does not reach the view.
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
            }

        })
    }

    override fun authenticate(authActivity: AuthActivity) {
        // Passes the concrete activity, not the view interface, to signIn.
        mFirestoreAuthRepository.signIn(authActivity)
    }

    override fun attachView(view: AuthContract.View) {
        // The view is stored before start() runs.
        this.view = view
        start()
    }
}
