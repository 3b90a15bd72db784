/*
 * Loads hotel info for a view and forwards analytics events. The caller attaches the view first,
 * then calls start, which turns on progress and asks the hotel repository for data. The repository
 * answers through one of three callbacks, and each one shows its state and hides progress only
 * while the view is active.
 */
package com.prinonor.ievent_remastered.ui.main.hotelInfo

import analytics.AnalyticsDataSource
import app.hotel.HotelInfoContract as HotelInfoDataSource
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.HotelInfoResponse

class HotelInfoPresenter(
        mHotelInfoRepo: HotelInfoDataSource,
        mAnalyticsRepo: AnalyticsDataSource): HotelInfoContract.Presenter {
    private val hotelInfoRepo:HotelInfoDataSource = mHotelInfoRepo
    private var analyticsRepo:AnalyticsDataSource = mAnalyticsRepo
    override fun trackAnalytics(analytics: Analytics) {
        // The result message is ignored.
        analyticsRepo.sendAnalytics(analytics, object:AnalyticsDataSource.Callback2{
            override fun onResult(message: String) {

            }
        })
    }

    /**
     * attachView sets this, and start reads it, so calling start before attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: HotelInfoContract.View
    override fun attachView(view: HotelInfoContract.View) {
        this.mView = view
    }

    override fun start() {
        mView.setProgressVisible(true)
        hotelInfoRepo.requestHotelInfo(object: HotelInfoDataSource.HotelInfoCallback{
            override fun onEmpty() {
                // The reply can arrive after the view is gone, so the view is checked before it is
                // touched.
                if(mView.isActive()){
                    mView.showEmptyState()
                    mView.setProgressVisible(false)
                }
            }

            override fun onError(message: String) {
                if(mView.isActive()){
                    mView.showErrorView()
                    mView.setProgressVisible(false)
                }
            }

            override fun onSuccess(hotelResponse: HotelInfoResponse) {
                if(mView.isActive()){
                    mView.showHotelInfo(hotelResponse)
                    mView.setProgressVisible(false)
                }
            }
        })
    }
}
