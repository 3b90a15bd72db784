/*
 * Renders the welcome screen and hands all loading to a presenter. On view creation it inflates
 * the data-binding layout, logs a screen view, attaches itself to mPresenter, requests the welcome
 * and wires the retry button. The presenter answers through the View methods, which fill the
 * title, subtitle and banner image, or reveal the empty label, the progress divider or the error
 * panel. Retrying hides the error panel and asks the presenter to load again.
 */
package com.prinonor.ievent_remastered.ui.main.welcome

import config.AppConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker

import app.banner.NetworkUtils

import com.prinonor.ievent_remastered.models.Welcome
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

import app.binding.FragmentWelcomeBinding

import image.glide.ImageFetcher

class WelcomeFragment : BaseFragment(), WelcomeContract.View {

    /**
     * Must be assigned before onCreateView runs, because initialize uses it; as a lateinit, a
     * missing assignment throws on first access.
     */
    lateinit var mPresenter: WelcomeContract.Presenter

    private lateinit var binding: FragmentWelcomeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Counts the view as usable only while the fragment is added to an activity.
     */
    override fun isActive() = isAdded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before initialize because loadWelcome calls showProgress synchronously, and
        // that reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false)
        initialize()
        bindListeners()
        return binding.root
    }

    override fun showWelcome(welcome: Welcome) {
        binding.subtitleText.text = welcome.desc
        binding.titleText.text = welcome.title
        binding.imgEvent.visibility = View.VISIBLE
        // The welcome's image path is appended to the base URL from AppConfig, and the result is
        // loaded into the banner view.
        ImageFetcher.loadInto(mBaseActivity, AppConfig.imageUrl("http://media.example/client/data/45/") + "${welcome.imagepath}", binding.imgEvent,
                R.drawable.event_banner, R.drawable.event_banner)
    }

    override fun showEmptyState() {
        binding.label.visibility = View.VISIBLE
    }

    /**
     * The divider view serves as the progress indicator.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * The presenter passes this result to the repository, which uses it to choose between the
     * network and the cached copy.
     */
    override fun isConnected(): Boolean {
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    override fun showError(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
        // Failures show a short toast and also the inline error panel, whose retry button reloads.
        binding.errorInclude.root.visibility = View.VISIBLE
    }

    protected open fun initialize() {
        AnalyticsTracker.trackView(AnalyticsEvents.welcomeScreenName(), AnalyticsEvents.welcomeScreenCategory())
        // attachView must come before loadWelcome, because loading calls back into the view
        // straight away.
        mPresenter.attachView(this)

        mPresenter.loadWelcome()
        bindListeners()
    }

    protected open fun bindListeners() {
        binding.errorInclude.retryButton.setOnClickListener { view -> onRetryClick(view) }
    }

    /**
     * Hiding the panel first lets a new failure show it again.
     */
    private fun onRetryClick(v: View) {
        binding.errorInclude.root.visibility = View.GONE
        mPresenter.loadWelcome()
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance(): WelcomeFragment {
            val fragment = WelcomeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
