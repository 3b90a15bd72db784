/*
 * Pairs the web view screen's View with a Presenter that extends the base presenter contract with
 * a way to send Analytics records.
 */
package com.prinonor.ievent_remastered.ui.main.webView

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface WebViewContract {
    
    interface View : BaseView<Presenter>
    
    interface Presenter : BasePresenter<View> {
        fun sendAnalytics(analytics: Analytics)
    }
    
}
