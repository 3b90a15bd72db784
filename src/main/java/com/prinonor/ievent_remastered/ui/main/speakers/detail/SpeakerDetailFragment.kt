/*
 * Shows one speaker's profile and sessions, using the Parcelable speaker and title that
 * newInstance puts into the fragment arguments. onCreate reads those arguments, and onCreateView
 * inflates the binding. onViewCreated sets the title, shows a progress layout and posts
 * finishLoading after 500 ms. finishLoading attaches this view to the injected presenter, binds
 * the speaker fields, builds the sessions list and wires the back button. A tap on a session row
 * goes through the presenter, which calls back openSession here to swap in the agenda detail
 * screen.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.detail

import config.AppConfig
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.Speakers
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.AbstractSpeakerDetailBinding
import executors.AppExecutors
import image.glide.ImageFetcher
import javax.inject.Inject
import app.notify.FragmentNavigator
import org.greenrobot.eventbus.EventBus

private const val ARG_PARAM1 = "param1"
private const val ARG_SPEAKER = "ARG_SPEAKER"
private const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"

class SpeakerDetailFragment : BaseFragment(), SpeakerDetailContract.View {

    /**
     * Set only in onCreate from the arguments, so reading it any earlier throws because it is
     * lateinit.
     */
    private lateinit var speaker: Speakers
    private lateinit var binding: AbstractSpeakerDetailBinding
    private var adapter: SpeakersDetailAdapter? = null
    /**
     * Holds the delayed finishLoading callback so that onDestroyView can cancel it.
     */
    private val loadHandler = Handler()
    /**
     * Shown in the toolbar and passed on unchanged to the agenda detail screen opened from here.
     */
    var toolbarTitle = ""
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var mPresenter: SpeakerDetailContract.Presenter
    @Inject
    lateinit var eventBus: EventBus

    companion object {

        /**
         * Both values go into the arguments Bundle, so they are available again when the framework
         * re-creates the fragment. The speaker is nullable here, but onCreate requires a non-null
         * value.
         */
        fun newInstance(toolbarTitle: String, speakerData: Speakers?) =
                SpeakerDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_SPEAKER, speakerData)
                        putString(ARG_TOOLBAR_TITLE, toolbarTitle)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)

            // Throws if the speaker argument is missing or null, so the fragment must be built
            // through newInstance.
            speaker = it.getParcelable<Speakers>(ARG_SPEAKER)!!
            val toolbarTitle = it.getString(ARG_TOOLBAR_TITLE)

            // Also throws if no title was stored; newInstance always stores one, but it may be
            // empty.
            this.toolbarTitle = toolbarTitle!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speaker_detail, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the pending finishLoading so that it cannot touch the binding after the view is
        // gone.
        loadHandler.removeCallbacksAndMessages(null)
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set before the delay so the header is filled while the progress layout is
        // showing.
        updateToolbarTitle()
        binding.progressLayout.visibility = View.VISIBLE
        // Load the content after a short delay while the progress layout is shown
        loadHandler.postDelayed({ finishLoading() }, 500)
    }

    private fun finishLoading() {
        // The content is bound first, so the progress layout hides only after the data is in
        // place.
        loadData()
        binding.progressLayout.visibility = View.GONE
    }

    private fun setupSessionsList() {
        val speakersList = speaker.sessions
        // No item listener is passed, because row taps reach the presenter directly from the
        // ViewHolder.
        adapter = SpeakersDetailAdapter(speakersList, appExecutors, mPresenter, null)

        val layoutManager = LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false)
        binding.sessionsList.layoutManager = layoutManager
        binding.sessionsList.adapter = adapter
    }

    private fun bindSpeakerDetails() {

        // Only shows the empty message; the list itself is not set up when there are no sessions.
        if (speaker.sessions.size == 0)
            binding.noSessionsText.visibility = View.VISIBLE

        binding.speakerName.text = speaker.name
        binding.speakerTitle.text = speaker.title


        // A null, empty or whitespace-only company name hides the field.
        if (!speaker.companyName.isNullOrBlank()) {
            binding.companyName.visibility = View.VISIBLE
            binding.companyName.text = speaker.companyName
        } else {
            binding.companyName.visibility = View.GONE
        }

        binding.speakerDescription.text = speaker.description

        // The image URL is the configured base with largeImage appended, and the same placeholder
        // drawable is given for both of the fetcher's drawable parameters.
        ImageFetcher.loadInto(mBaseActivity, AppConfig.imageUrl("http://images.example/client/data/45/") + speaker.largeImage,
                binding.imgSpeaker,
                R.drawable.speaker_place_holder_large, R.drawable.speaker_place_holder_large)
    }

    /**
     * Reports whether the fragment is currently added to an activity.
     */
    override fun isActive() = isAdded

    /**
     * Replaces the contents of fullframeLayout with the session's agenda detail, tagged
     * "agendaDetail", reusing this screen's toolbar title.
     */
    override fun openSession(sessionId: String) {
        FragmentNavigator.replaceFragment(mBaseActivity,
                AgendaDetailFragment.newInstance(toolbarTitle, sessionId, null, true),
                R.id.fullframeLayout, true,
                "agendaDetail",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.in_from_left_fast,
                R.anim.out_to_right_fast, false)
    }

    /**
     * The presenter is attached before the adapter exists, so every row tap already has a view to
     * call back. The list is built only for a non-empty sessions list.
     */
    fun loadData() {
        AnalyticsTracker.trackView(AnalyticsEvents.screenName(), AnalyticsEvents.viewEvent())
        mPresenter.attachView(this)
        bindSpeakerDetails()

        if (speaker.sessions.size > 0)
            setupSessionsList()

        setupListeners()
    }

    fun updateToolbarTitle() {
        binding.toolbarBinding.titleText.text = toolbarTitle
    }

    fun setupListeners() {

        binding.toolbarBinding.backButton.setOnClickListener { view -> onBackClicked(view) }
    }

    /**
     * Back handling is left to the base activity, and the click is tracked after it.
     */
    private fun onBackClicked(view: View) {
        mBaseActivity.handleBackPress()
        AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.backClickEvent())
    }

}
