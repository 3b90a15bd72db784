/*
 * Defines the paired roles for the speakers list: the presenter loads speakers and forwards
 * selections and analytics, and the view renders the list, loading, empty and error states.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Speakers
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface SpeakersContract {
    interface View: BaseView<Presenter> {
        fun showSpeakers(speakers: List<Speakers>)
        fun setLoading(isLoading: Boolean)
        fun isNetworkAvailable(): Boolean
        fun showError(error: String)
        fun showEmptyState()
        fun showSpeakerDetail(speakers: Speakers?)
        fun showFailure(msg: String)
    }

    interface Presenter: BasePresenter<View> {
        /**
         * Implementations receive the page type string unchanged from the fragment's arguments.
         */
        fun loadSpeakers(type: String, isOnline: Boolean)
        fun onSpeakerSelected(speakers: Speakers?)
        fun trackAnalytics(analytics: Analytics)
    }
}
