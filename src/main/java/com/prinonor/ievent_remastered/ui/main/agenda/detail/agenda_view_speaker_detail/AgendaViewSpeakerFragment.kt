/*
 * Shows one speaker's detail screen. newInstance packs the speaker and toolbar title into the
 * fragment arguments, and onCreate reads them back. onCreateView inflates the layout, locks the
 * drawer and posts a setup step to run 300 ms later; onDestroyView cancels that step if it is
 * still pending and unlocks the drawer. The setup step attaches the presenter, logs a screen view,
 * fills the toolbar and speaker fields, loads the image and sends an analytics record through the
 * presenter.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail

import config.AppConfig
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.banner.NetworkUtils
import app.binding.FragmentAgendaViewSpeakerBinding as AgendaViewSpeakerBinding
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import image.glide.ImageFetcher
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.SpeakersItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import java.util.UUID

class AgendaViewSpeakerFragment : BaseFragment(), AgendaViewSpeakerContract.View {
    private lateinit var binding: AgendaViewSpeakerBinding
    private val setupHandler = Handler()
    /**
     * Kept in a field so that onDestroyView can remove this same instance from the handler.
     */
    private val setupRunnable = Runnable { onViewAttached() }
    var toolbarTitle = ""
    private lateinit var speaker: SpeakersItem
    /**
     * Must be assigned by the caller before the delayed setup runs; reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: AgendaViewSpeakerContract.Presenter

    companion object {
        fun newInstance(toolbarTitle: String, speakersItem: SpeakersItem) =
                AgendaViewSpeakerFragment().apply {
                    arguments = Bundle().apply {
                        // These keys must match the ones read in onCreate.
                        putParcelable("ARG_SPEAKER", speakersItem)
                        putString("ARG_TOOLBAR_TITLE", toolbarTitle)
                    }
                }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The `!!` throws if the arguments lack a speaker; if arguments is null, speaker stays
            // unassigned and bindSpeaker throws instead.
            speaker = it.getParcelable("ARG_SPEAKER")!!
            toolbarTitle = arguments?.getString("ARG_TOOLBAR_TITLE")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding  = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_view_speaker,container,false)
        //hide the drawer
        (activity as DrawerLocker).setDrawerLocked(true)
        // set up the screen shortly after the view is created
        setupHandler.postDelayed(setupRunnable, 300)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the pending setup first keeps it from running against a view that was destroyed
        // within the 300 ms window.
        setupHandler.removeCallbacks(setupRunnable)
        //Show the drawer back
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onDestroyView()

    }

    /**
     * isAdded is true only while the fragment is attached to its activity.
     */
    override fun isActive(): Boolean = isAdded

    /**
     * Runs once per created view. The presenter is attached first because bindSpeaker, the last
     * step, calls mPresenter.sendAnalytics.
     */
    protected open fun onViewAttached() {
        mPresenter.attachView(this)
        AnalyticsTracker.trackView(AnalyticsEvents.speakerDetail(),AnalyticsEvents.screenView())
        setupToolbar()
        setupExtras()
        bindSpeaker()
    }

    open fun setupToolbar() {
        binding.toolbar.titleText.text = toolbarTitle

        binding.toolbar.backButton.setOnClickListener {
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(AnalyticsEvents.speakerDetail(), AnalyticsEvents.backClick())
        }
    }

    protected open fun setupExtras() {}

    private fun bindSpeaker() {
            binding.txtDescription.text = speaker.description

            // This is true only for a non-null, non-blank name. For null, `null == false` is
            // false; for "  ", `true == false` is false. In both cases the view keeps its layout
            // visibility.
            if (speaker.companyName?.isBlank()==false){
                binding.txtCompanyName.visibility = View.VISIBLE
                binding.txtCompanyName.text = speaker.companyName
            }

            binding.txtName.text = speaker.name
            binding.txtSpeakerTitle.text = speaker.title


            // The path is the AppConfig.imageUrl result with largeImage appended, and the same
            // placeholder drawable is passed for both drawable arguments.
            ImageFetcher.loadInto(
                    mBaseActivity,
                    AppConfig.imageUrl("http://events.example/client/data/45/") + speaker.largeImage,
                    binding.imgSpeaker,
                    R.drawable.speaker_place_holder_large,
                    R.drawable.speaker_place_holder_large
            )

            // A new random id is made on each bind, so every display of the screen yields a
            // distinct record.
            val id = UUID.randomUUID().toString()

            // Built from positional arguments; each field's meaning comes from the Analytics
            // constructor.
            val analytics = Analytics(
                id,
                "45",
                "general",
                "android",
                NetworkUtils.getUUID(mBaseActivity),
                "agenda_v"
            )
            // Fire-and-forget: the presenter discards whatever message the repository returns.
            mPresenter.sendAnalytics(analytics)


    }
}
