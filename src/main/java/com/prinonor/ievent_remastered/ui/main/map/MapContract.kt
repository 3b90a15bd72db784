/*
 * Defines the map screen's view and presenter pair: the presenter loads locations and reacts to
 * pin taps and analytics, and the view shows loading, errors, location details and the selected
 * pin, and reports whether locations are cached.
 */
package com.prinonor.ievent_remastered.ui.main.map

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.LocationItem
import com.prinonor.ievent_remastered.models.PinsItem
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface MapContract {

    interface View : BaseView<Presenter> {

        fun showLocationDetails(location: LocationItem)

        fun setLoading(loading: Boolean)

        fun isLocationCached(): Boolean

        fun showError(message: String)

        fun onLocationsLoaded()

        fun showPin(pin: PinsItem?)


    }

    interface Presenter : BasePresenter<View> {

        fun loadLocations()

        fun onLocationClick(pin: PinsItem)

        fun sendAnalytics(analytics: Analytics)

    }

}
