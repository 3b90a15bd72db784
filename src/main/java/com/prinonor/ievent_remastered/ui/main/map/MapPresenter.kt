/*
 * Loads map locations and routes pin taps to the view. loadLocations asks the view whether data is
 * cached, shows loading, and fetches from the location source; an empty result clears loading and
 * reports completion, while an error clears loading and shows the message.
 */
package com.prinonor.ievent_remastered.ui.main.map

import analytics.AnalyticsDataSource
import app.map.LocationSource
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.LocationItem
import com.prinonor.ievent_remastered.models.PinsItem

class MapPresenter(private val mapRepo: LocationSource,private val analyticsRepo: AnalyticsDataSource) : MapContract.Presenter {

    /**
     * Must be set by attachView before any other call, since it is lateinit.
     */
    lateinit var mView: MapContract.View

    override fun start() {}

    override fun sendAnalytics(analytics: Analytics) {
       analyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2{
            override fun onResult(message: String) {

            }

        })
    }

    override fun attachView(view: MapContract.View) {
        this.mView = view
    }

    override fun onLocationClick(item: PinsItem) {

        mView.showPin(item)
    }

    override fun loadLocations() {

        val isCached = mView.isLocationCached()

        mView.setLoading(true)

        mapRepo.getLocation(isCached,object : LocationSource.LocationCallback {

            // Each success shows that location's details; loading is not cleared here, only by
            // onEmpty or onError.
            override fun onSuccess(location: LocationItem) {

                mView.showLocationDetails(location)
            }

            override fun onEmpty() {
                mView.setLoading(false)
                mView.onLocationsLoaded()
            }

            override fun onError(message: String) {
                mView.setLoading(false)
                mView.showError(message)
            }
        })
    }
}
