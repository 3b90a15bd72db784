/*
 * Loads speakers of a given type from the repository and routes each repository callback to the
 * matching view method; it also sends analytics and passes every result message to the view.
 * attachView must be called before any other method, since mView is lateinit.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList

import android.os.Handler

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Speakers

import speakers.SpeakerRepository
import analytics.AnalyticsDataSource

class SpeakersPresenter(
        private var mSpeakerRepo: SpeakerRepository,
        private var mAnalyticsRepo: AnalyticsDataSource
) : SpeakersContract.Presenter {
    lateinit var mView: SpeakersContract.View

    override fun attachView(view: SpeakersContract.View) {
        this.mView = view
    }

    override fun start() {}

    override fun onSpeakerSelected(speakers: Speakers?) {
        mView.showSpeakerDetail(speakers)
    }

    override fun trackAnalytics(analytics: Analytics) {
        mAnalyticsRepo.sendAnalytics(
                analytics,
                object: AnalyticsDataSource.Callback2 {
                    override fun onResult(msg: String) {
                        mView.showFailure(msg)
                    }
                }
        )
    }

    override fun loadSpeakers(isAdvisor: String, isOnline: Boolean) {
        mView.setLoading(true)
        // A true isOnline becomes false when the view reports no network, while a false value is
        // passed on unchecked.
        var online = isOnline
        if (online) {
            online = mView.isNetworkAvailable()
        }

        mSpeakerRepo.getSpeakers(online, isAdvisor, object: SpeakerRepository.SpeakerCallback {
            override fun onEmpty() {
                mView.setLoading(false)
                mView.showEmptyState()
            }

            override fun onSuccess(speakersList: List<Speakers>) {
                mView.showSpeakers(speakersList)
                // The progress bar is hidden 300 ms after the list is handed over; Handler() binds
                // to the calling thread's Looper, so this callback needs a thread that has one.
                Handler().postDelayed({ mView.setLoading(false) }, 300)
            }

            override fun onError(error: String) {
                mView.setLoading(false)
                mView.showError(error)
            }
        })
    }
}
