/*
 * Shows one speakers list page in a two-column grid and acts as the view half of the speakers
 * contract. onCreate reads the arguments set in newInstance, onCreateView inflates the binding,
 * and onViewCreated attaches the presenter, builds the adapter and starts loading. The presenter
 * then calls back into showSpeakers, showEmptyState or showError and toggles the progress bar
 * through setLoading, while a selected speaker reaches showSpeakerDetail, which swaps in the
 * detail fragment. mPresenter and appExecutors are lateinit and must be assigned before
 * onViewCreated runs.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Speakers
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.speakers.detail.SpeakerDetailFragment
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryAdapter

import app.banner.NetworkUtils
import app.banner.SpacingItemDecoration
import app.banner.ThemeManager
import app.binding.SpeakersLayoutBinding
import app.notify.FragmentNavigator
import executors.AppExecutors

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

import java.util.ArrayList
import java.util.UUID

class SpeakersFragment: BaseFragment(), SpeakersContract.View {

    private lateinit var binding: SpeakersLayoutBinding
    lateinit var adapter: SpeakersAdvisoryAdapter
    lateinit var mPresenter: SpeakersContract.Presenter
    lateinit var appExecutors: AppExecutors
    /**
     * Both default to empty strings and keep them when the arguments lack a key.
     */
    var toolbarTitle = ""
    var argType = ""

    companion object {
        /**
         * Stores the title and page type in the arguments Bundle so they survive the system
         * re-creating the fragment.
         */
        fun newInstance(toolbarTitle: String, type: String) = SpeakersFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_TOOLBAR_TITLE", toolbarTitle)
                putString("ARG_TYPE", type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speakers, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            toolbarTitle = it.getString("ARG_TOOLBAR_TITLE") ?: toolbarTitle
            argType = it.getString("ARG_TYPE") ?: argType
        }
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    override fun showSpeakers(speakers: List<Speakers>) {
        adapter.submitList(speakers)
        // A fresh random UUID is generated on every call, so each delivery of the list reports a
        // different device ID.
        val deviceID : String = UUID.randomUUID().toString()
        val screenNumber = "45"
        val type = "general"
        val connectionType = NetworkUtils.getUUID(mBaseActivity)
        val keyword = "speaker_v"
        val mAnalytics = Analytics(deviceID, screenNumber, type, "android", connectionType, keyword)
        mPresenter.trackAnalytics(mAnalytics)
    }

    /**
     * Both branches hide the no-records text, so the empty state must be shown after loading is
     * turned off, as the presenter's onEmpty does.
     */
    override fun setLoading(isLoading: Boolean) {
        if(isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.noRecordFound.visibility = View.GONE

        } else {
            binding.progressBar.visibility = View.GONE
            binding.noRecordFound.visibility = View.GONE
        }

    }

    override fun showError(error: String) {
        // Clears the grid so old speakers are not left behind the error layout.
        adapter.submitList(ArrayList())
        Toast.makeText(mBaseActivity, error, Toast.LENGTH_SHORT).show()
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    override fun showSpeakerDetail(speakers: Speakers?) {
        FragmentNavigator.replaceFragment(mBaseActivity, SpeakerDetailFragment.newInstance(toolbarTitle, speakers),
                R.id.fullframeLayout, true, "speakerDetail", R.anim.in_from_right_fast,
                R.anim.out_to_right_fast, R.anim.in_from_left_fast, R.anim.out_to_right_fast, false)
    }



    /**
     * Reports active only while the fragment is attached to an activity.
     */
    override fun isActive() = isAdded

    override fun showEmptyState() {
        adapter.submitList(ArrayList())
        binding.noRecordFound.visibility = View.VISIBLE
    }

    private fun initAdapter() {
        adapter = SpeakersAdvisoryAdapter(mBaseActivity, ArrayList(), appExecutors, mPresenter, null)
        binding.speakersList.apply {
            // Position 0 spans both columns and every other item takes one, so items 1 and 2 share
            // the second row.
            layoutManager = GridLayoutManager(binding.root.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = if (position == 0) 2 else 1
                }
            }
            addItemDecoration(SpacingItemDecoration(mBaseActivity, R.dimen.item_padding))
            adapter = this@SpeakersFragment.adapter
        }
    }

    override fun showFailure(msg: String) {
        // the failure message is not shown to the user
        mBaseActivity.runOnUiThread { }
    }

    /**
     * The adapter receives mPresenter, and the presenter's callbacks call adapter.submitList, so
     * attachView and initAdapter must run before loadSpeakers or the lateinit adapter access would
     * throw.
     */
    fun setupView() {
        // Without a current theme the progress bar keeps its layout background.
        ThemeManager.getCurrentTheme()?.run {
            binding.progressBar.setBackgroundColor(Color.parseColor(mainBgColor))
        }
        
        mPresenter.attachView(this)
        initAdapter()
        mPresenter.loadSpeakers(argType, true)
    }

    fun setupListeners() {
        // Hides the error layout before reloading; a new failure makes showError show it again.
        binding.errorLayout.retryButton.setOnClickListener {
            binding.errorLayout.root.visibility = View.GONE
            mPresenter.loadSpeakers(argType, true)
        }
    }
}
