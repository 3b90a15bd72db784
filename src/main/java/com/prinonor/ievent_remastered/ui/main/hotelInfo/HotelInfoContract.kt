/*
 * Pairs a hotel-info view that shows loaded hotel data, progress, an error view or an empty state
 * with a presenter that also forwards analytics records.
 */
package com.prinonor.ievent_remastered.ui.main.hotelInfo

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.HotelInfoResponse
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface HotelInfoContract  {

    interface View : BaseView<Presenter>{
        fun showHotelInfo(hotelResponse: HotelInfoResponse)
        fun setProgressVisible(visible: Boolean)
        fun showErrorView()
        fun showEmptyState()
    }

    interface Presenter : BasePresenter<View>{
        fun trackAnalytics(analytics: Analytics)
    }
}
