/*
 * Shows a list of polls in a RecyclerView and switches between progress, list, message and retry
 * views as the presenter reports back. onCreateView inflates the binding and builds the adapter.
 * It then registers on the EventBus, attaches itself to the presenter and has the presenter check
 * the connection and fetch polls. The retry button and the reload events run the fetch again.
 * Choosing a poll looks it up in the last list given to showPolls and replaces the full-frame
 * container with a questions screen, passing the title kept in the companion object.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.NetworkUtils
import app.binding.PollsBindingBase
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.events.ReloadPollList
import com.prinonor.ievent_remastered.events.ReloadSurveyPoll
import com.prinonor.ievent_remastered.events.RemovePoll
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import executors.AppExecutors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Polls list screen. It registers on the EventBus in onCreateView and unregisters in onDestroyView.
 * Removal and reload events update the list while it is shown.
 */
class PollsFragment : BaseFragment(), PollsContract.View {


    /**
     * Holds the last non-empty list given to showPolls, duplicates included; opening a poll
     * searches this list rather than the adapter's items.
     */
    private lateinit var pollList: MutableList<Poll>
    private lateinit var binding: PollsBindingBase
    lateinit var mPresenter: PollsContract.Presenter
    lateinit var adapter: PollsAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var appExecutors: AppExecutors
    lateinit var eventBus: EventBus
    /**
     * Set by showPollDetails and read by openPollQuestions, so it must be assigned before
     * navigating.
     */
    var pollId: String? = null
        private set

    /**
     * mPresenter and appExecutors must already be set, because the adapter captures them; the
     * adapter starts empty and is filled later through submitList.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(mBaseActivity)
        adapter = PollsAdapter(mutableListOf(), appExecutors, mPresenter, mBaseActivity, null)
        binding.pollsList.layoutManager = layoutManager
        binding.pollsList.adapter = adapter
    }

    /**
     * Null or empty input leaves the list's contents and visibility as they were; only the message
     * and retry views are hidden. Example: polls with ids A, A, B show two rows, A and B, while
     * pollList keeps all three.
     */
    override fun showPolls(polls: List<Poll>?) {
        binding.noRecordFound.visibility = View.GONE
        binding.errorInclude.root.visibility = View.GONE
        if (polls != null && polls.count() > 0) {
            pollList = polls as MutableList<Poll>
            val pollsItems = polls.distinctBy { it.pollId }
            adapter.submitList(pollsItems)
            binding.pollsList.visibility = View.VISIBLE
        }
    }


    /**
     * The retry panel is hidden and the text goes into noRecordFound; the list's own visibility is
     * left as it is.
     */
    override fun showError(text: String) {
        binding.errorInclude.root.visibility = View.GONE
        binding.noRecordFound.text = text
        binding.noRecordFound.visibility = View.VISIBLE

    }

    /**
     * The presenter checks this before every fetch; false sends it to showEmptyState instead of
     * the repository.
     */
    override fun isActive3(): Boolean = NetworkUtils.isNetworkAvailable(mBaseActivity)
    /**
     * The presenter puts this value into the request body under "udid" and unwraps it with !!.
     */
    override fun getEmptyMessage(): String? = NetworkUtils.getUUID(mBaseActivity)
    override fun showLoading(loading: Boolean) {
        binding.noRecordFound.visibility = View.GONE
        binding.errorInclude.root.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the bar's space in the layout when loading ends.
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Presenter callbacks return early once this is false, so late results never touch a detached
     * view.
     */
    override fun isActive(): Boolean = isAdded

    /**
     * The click is tracked before the lookup; an id missing from pollList is still stored but
     * opens nothing.
     */
    override fun showPollDetails(pollId: String) {
        AnalyticsTracker.trackClick(AnalyticsEvents.getPollsCategory(), AnalyticsEvents.getPollsClickAction())
        this.pollId = pollId
        val poll = pollList.firstOrNull { it.pollId == this.pollId }
        if(poll!=null)
        openPollQuestions()
    }

    /**
     * Reached when there is no network; the retry button wired in setupListeners runs start again.
     */
    override fun showEmptyState() {
        binding.noRecordFound.visibility = View.GONE
        binding.errorInclude.root.visibility = View.VISIBLE
        binding.errorInclude.retryButton.visibility = View.VISIBLE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val param1 = getString("param1")
            val param2 = getString("param2")
        }
    }




    /**
     * The adapter and binding must exist before setupPresenter, because the presenter's start path
     * calls back into showLoading and showPolls, which use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_polls, container, false)
        this.binding = binding as PollsBindingBase
        setupRecyclerView()
        setupPresenter()
        setupListeners()

        return binding.getRoot()
    }


    protected fun setupPresenter() {

        AnalyticsTracker.trackView(AnalyticsEvents.getPollsCategory(), AnalyticsEvents.getPollsViewAction())
        // Paired with the unregister in onDestroyView, so events are only handled while this view
        // exists.
        eventBus.register(this)
        mPresenter.attachView(this)
        // loadPolls only records the connection flag; start is what fetches the polls.
        mPresenter.loadPolls()
        mPresenter.start()
    }

    protected fun setupListeners() {
        binding.errorInclude.retryButton.setOnClickListener {
            mPresenter.start()
        }


    }

    /**
     * Unregistering before super stops bus events from reaching handlers that use the binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        eventBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * Works on a copy of adapter.currentItems and drops every item whose pollId matches; pollList
     * is not updated. Example: items A, B and an event for A submit [B]; a later event for B
     * empties the list, hides it and shows the message.
     */
    @Subscribe
    fun onMessageEvent(eventPollRemove: RemovePoll) {

        val notToRemove = ArrayList<Poll>()
        val list = ArrayList<Poll>()
        list.addAll(adapter.currentItems)
        for (item in list) {
           if(item.pollId==eventPollRemove.pollId){
               notToRemove.add(item)
           }
        }
        list.removeAll(notToRemove)
        adapter.submitList(list)
        if(list.size ==0){
            binding.pollsList.visibility = View.GONE
            showError("no polls available")
        }

    }

    @Subscribe
    fun onMessageEvent(reloadSurvey: ReloadSurveyPoll) {
        mPresenter.start()
    }

    /**
     * The view changes are posted through runOnUiThread so the handler works from any delivering
     * thread; the list is made visible before the new fetch starts.
     */
    @Subscribe
    fun onMessageEvent(reloadPollList: ReloadPollList) {

        try {
            mBaseActivity.runOnUiThread(Runnable {
                binding.pollsList.visibility = View.VISIBLE
                binding.noRecordFound.visibility = View.GONE
                mPresenter.start()
            })

        }catch (exception:Exception){
            Log.d("notification",exception.toString())
        }


    }

    companion object {
        // Shared by all instances; handed on to the questions screen.
        private var title: String? = null

        /**
         * The title is not put into the arguments Bundle but into the shared companion field, so
         * the latest call sets the title for every instance.
         */
        fun newInstance(title: String): PollsFragment {
            val fragment = PollsFragment()
            val args: Bundle = Bundle()
            storeTitle(title)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Can also be called on its own to change the title without creating a fragment.
         */
        fun storeTitle(newTitle: String?) {
            title = newTitle
        }
    }

    /**
     * Both branches build the same QuestionsFragment starting at question 0 and differ only in
     * their animations. Example: a poll with 3 questions takes the first branch and uses
     * out_to_left for both pop animations; a single-question poll uses in_from_left then
     * out_to_right.
     */
    private fun openPollQuestions(){
        val poll = pollList.firstOrNull { it.pollId == pollId }
        if(poll!=null){
            if (poll.questionData!!.size>1){
                FragmentNavigator.replaceFragment(mBaseActivity,
                pollList.firstOrNull { it.pollId == pollId }?.let { QuestionsFragment.newInstance(pollId, it,0,title,false) },
                R.id.fullframeLayout,
                true,
                "questions",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.out_to_left_fast,
                R.anim.out_to_left_fast,false)
            }else {
                FragmentNavigator.replaceFragment(mBaseActivity,
                    pollList.firstOrNull { it.pollId == pollId }?.let { QuestionsFragment.newInstance(pollId, it,0,title,false) },
                    R.id.fullframeLayout,
                    true,
                    "questions",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.in_from_left_fast,
                    R.anim.out_to_right_fast,false)
            }

        }
    }

}
