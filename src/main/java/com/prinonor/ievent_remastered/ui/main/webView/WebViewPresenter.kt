/*
 * Forwards analytics records from the web view screen to an AnalyticsDataSource and keeps a
 * reference to the attached view.
 */
package com.prinonor.ievent_remastered.ui.main.webView

import com.prinonor.ievent_remastered.models.Analytics

import analytics.AnalyticsDataSource

class WebViewPresenter(private var mAnalyticsRepo: AnalyticsDataSource) : WebViewContract.Presenter {
    lateinit var view: WebViewContract.View
    
    // region override fun
    override fun start() {
    
    }
    
    override fun sendAnalytics(analytics: Analytics) {
        // The callback's message is discarded, so the sender learns nothing about the outcome.
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                // result is ignored
            }
        })
    }
    // endregion override fun
    
    override fun attachView(view: WebViewContract.View) {
        this.view = view
        // start() has an empty body, so attaching only stores the view.
        start()
    }
    
}
