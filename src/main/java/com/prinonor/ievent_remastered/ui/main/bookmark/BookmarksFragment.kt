/*
 * Shows the bookmarked sessions in a vertical list, leaving all loading to the injected presenter
 * and drawing whatever it reports back through the View callbacks. onCreateView inflates the
 * binding, attaches itself to the presenter and starts a load, then builds the adapter and
 * registers on the EventBus so that a RefreshBookmarsList event starts another load. showLoading
 * toggles an overlay, showMessage replaces the list with a text, and showSessions drops duplicate
 * sessions before submitting rows. The presenter's openSession forwards here, which opens the
 * detail screen with the title given to newInstance.
 */
package com.prinonor.ievent_remastered.ui.main.bookmark

import executors.AppExecutors
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FilterBindingBase
import app.notify.FragmentNavigator
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import com.prinonor.ievent_remastered.events.RefreshBookmarsList
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.agenda.AgendaListAdapter
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BookmarksFragment : BaseFragment(), BookmarksContract.View {
    /**
     * Stays empty when there are no arguments; if arguments exist without "param1" it becomes
     * null, and title!! in openSession then throws.
     */
    private var title: String? = ""

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var mPresenter: BookmarksContract.Presenter

    @Inject
    lateinit var eventBus: EventBus

    private lateinit var binding: FilterBindingBase
    private var agendaAdapter: AgendaListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_agenda,
            container,
            false
        )
        // binding must be assigned first because initData writes to it, and initData attaches this
        // view before loading because the presenter's mView is lateinit.
        initData()
        setupListeners()
        setupRecyclerView()
        // EventBus rejects registering the same subscriber twice, so this is paired with the
        // unregister in onDestroyView, before another onCreateView.
        eventBus.register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBus.unregister(this)
    }

    /**
     * Reports true only while the fragment is attached to its activity.
     */
    override fun isActive(): Boolean = isAdded

    private fun setupRecyclerView() {
        val agendaList: MutableList<AgendaSessionsItem> = ArrayList()
        agendaAdapter = AgendaListAdapter(mBaseActivity, agendaList, appExecutors, mPresenter, null)
        binding.list.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = agendaAdapter
    }

    override fun showLoading(isLoading: Boolean) {
        // The overlay stays visible until a callback passes false, which each presenter outcome
        // does.
        if (isLoading) binding.overlay.visibility = View.VISIBLE
        else binding.overlay.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        // The rows shown before (e.g. the last bookmark, just removed) go with the message.
        agendaAdapter?.submitList(ArrayList())
        binding.errorLayout.root.visibility = View.GONE
        binding.emptyText.visibility = View.VISIBLE
        binding.emptyText.text = message
    }

    override fun openSession(sessionsItem: AgendaSessionsItem) {
        AnalyticsTracker.trackView(
            AnalyticsEvents.screenName(),
            AnalyticsEvents.viewEvent()
        )
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            AgendaDetailFragment.newInstance(title!!, sessionsItem.sessionId.toString(), sessionsItem, false),
            R.id.fullframeLayout,
            true,
            "agendaDetail",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    /**
     * Hides the error panel before reloading; the presenter's callbacks then show either the list
     * or the empty message.
     */
    private fun onRefreshClick(view: View) {
        binding.errorLayout.root.visibility = View.GONE
        mPresenter.loadAgendas()
    }

    /**
     * Delivered only between the register in onCreateView and the unregister in onDestroyView;
     * each RefreshBookmarsList post reloads the whole list.
     */
    @Subscribe
    fun getMessage(event: RefreshBookmarsList) {
        mPresenter.loadAgendas()
    }

    protected fun initData() {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.screenName(),
            AnalyticsEvents.clickEvent())
        binding.group.visibility = View.GONE
        mPresenter.attachView(this)
        mPresenter.loadAgendas()
    }

    protected fun setupListeners() {
        binding.errorLayout.retryButton.setOnClickListener { view ->
            onRefreshClick(view)
        }
    }

    override fun showSessions(agendaList: List<AgendaSessionsItem>) {
        binding.emptyText.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
        val items: List<AgendaSessionsItem> = ArrayList(agendaList)
        if (agendaAdapter != null) {
            // Keep only the first item for each session id
            val seen: MutableSet<Any?> = HashSet()
            val uniqueBySession: MutableList<AgendaSessionsItem> = ArrayList()
            // Example: session ids 5, 7, 5 give rows 5 and 7; because the set accepts null, all
            // items with a null id collapse into the first such item.
            for (item in items) {
                if (seen.add(item.sessionId)) {
                    uniqueBySession.add(item)
                }
            }
            agendaAdapter?.submitList(uniqueBySession)
        }
    }

    companion object {
        fun newInstance(title: String): BookmarksFragment {
            val fragment = BookmarksFragment()
            val args = Bundle()
            // Stored under "param1", the key onCreate reads back into title.
            args.putString("param1", title)
            fragment.arguments = args
            return fragment
        }
    }
}
