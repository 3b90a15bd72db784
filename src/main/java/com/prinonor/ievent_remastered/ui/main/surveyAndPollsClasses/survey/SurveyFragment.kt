/*
 * Hosts the survey list, acts as the View for the survey presenter and opens a survey's start or
 * question screen. onCreateView builds the RecyclerView and adapter, registers on the EventBus,
 * attaches the presenter, loads surveys and starts it. showSurveys merges new results with the
 * current rows, de-duplicates them by id and keeps the merged list as surveyList. A selection
 * stores surveyId, and openSurveyScreen later looks that id up in surveyList. EventBus events
 * remove a survey or restart the presenter. The registration made when the view is created is
 * dropped in onDestroyView.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey

import executors.AppExecutors
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.NetworkUtils
import app.binding.PollsLayoutBinding
import app.notify.FragmentNavigator
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import com.prinonor.ievent_remastered.events.ReloadSurveyList
import com.prinonor.ievent_remastered.events.ReloadSurveyPoll
import com.prinonor.ievent_remastered.events.RemoveSurvey
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

class SurveyFragment : BaseFragment(), SurveyContract.View {
    private lateinit var binding: PollsLayoutBinding
    lateinit var mPresenter: SurveyContract.Presenter
    lateinit var adapter: SurveyAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var appExecutors: AppExecutors
    lateinit var eventBus: EventBus
    /**
     * This field is assigned only in showSurveys. Both open methods read it, so they need at least
     * one showSurveys call before they run.
     */
    private lateinit var surveyList: MutableList<Survey>
    /**
     * This is the key that both open methods look up, compared without regard to case.
     */
    var surveyId = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            args.getString(ARG_PARAM1)
            args.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey, container, false)
        // The adapter must exist before initPresenter, since showSurveys and the RemoveSurvey
        // handler read adapter.currentItems. appExecutors, mPresenter and eventBus must already be set,
        // or the lateinit reads throw.
        setupRecyclerView()
        initPresenter()
        setupRetryButton()
        return binding.getRoot()
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(mBaseActivity)
        adapter = SurveyAdapter(emptyList(), appExecutors, mPresenter, mBaseActivity, null)
        binding.pollsList.setLayoutManager(layoutManager)
        binding.pollsList.setAdapter(adapter)
    }

    /**
     * The error layout is hidden here, and the progress bar and list are left untouched.
     */
    override fun showEmptyMessage(text: String) {
        binding.errorLayout.getRoot().setVisibility(View.GONE)
        binding.noRecordFound.text = text
        binding.noRecordFound.visibility = View.VISIBLE
    }

    override fun showErrorState() {
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE)
        binding.errorLayout.retryButton.setVisibility(View.VISIBLE)
        binding.noRecordFound.visibility = View.GONE
    }

    override val isNetworkConnected: Boolean
        get() = NetworkUtils.isNetworkAvailable(mBaseActivity)

    override fun getUdid(): String =
        NetworkUtils.getUUID(mBaseActivity)

    /**
     * Loading always clears the empty message and the error layout. Turning it off uses INVISIBLE,
     * so the progress bar keeps its space in the layout.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.noRecordFound.visibility = View.GONE
        binding.errorLayout.getRoot().setVisibility(View.GONE)
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * The presenter sees the view as active only while the fragment is added to an activity.
     */
    override fun isActive(): Boolean =
        isAdded

    override fun openSurveyScreen(startFragmentState: Boolean) {
        if (startFragmentState) {
            openSurveyStarted()
        } else {
            openSurveyQuestions()
        }
    }

    /**
     * The id is stored before selectSurvey is called, so any openSurveyScreen that follows looks
     * up this survey.
     */
    override fun onSurveySelected(suveyId: String) {
        surveyId = suveyId
        AnalyticsTracker.trackClick(AnalyticsEvents.getScreenName(), AnalyticsEvents.getClickEvent())
        mPresenter.selectSurvey(suveyId)
    }

    /**
     * This undoes the registration made in initPresenter, so each new view registers once and the
     * destroyed one stops getting events.
     */
    override fun onDestroyView() {
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * When no survey in surveyList matches surveyId, the let yields null and FragmentNavigator
     * receives a null fragment.
     */
    private fun openSurveyStarted() {
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            surveyList.firstOrNull { survey -> survey.surveyId.equals(surveyId, ignoreCase = true) }
                ?.let { survey ->
                    SurveyStartedFragment.newInstance(
                        surveyId,
                        survey,
                        0,
                        startFromNotification,
                        false,
                        false
                    )
                }, R.id.fullframeLayout, true, "surveyStarted",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.out_to_left_fast,
            R.anim.out_to_left_fast, false
        )
    }

    private fun openSurveyQuestions() {
        // When no survey matches, nothing opens and the method returns quietly.
        val defaultSurvey = surveyList.firstOrNull { survey ->
            survey.surveyId.equals(surveyId, ignoreCase = true)
        }
        if (defaultSurvey != null) {
            // questionData must be non-null here, or the !! throws. Both branches open
            // SurveyQuestionFragment with the same arguments and tag. The only thing that differs
            // with the question count is the code path.
            if (defaultSurvey.questionData!!.size > 1) {
                FragmentNavigator.replaceFragment(
                    mBaseActivity,
                    surveyList.firstOrNull { survey -> survey.surveyId.equals(surveyId, ignoreCase = true) }
                        ?.let { survey ->
                            SurveyQuestionFragment.newInstance(
                                surveyId,
                                survey,
                                0,
                                startFromNotification,
                                false,
                                false
                            )
                        }, R.id.fullframeLayout, true, "surveyQuestion",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.out_to_left,
                    R.anim.out_to_left_fast, false
                )
            } else {
                FragmentNavigator.replaceFragment(
                    mBaseActivity,
                    surveyList.firstOrNull { survey -> survey.surveyId.equals(surveyId, ignoreCase = true) }
                        ?.let { survey ->
                            SurveyQuestionFragment.newInstance(
                                surveyId,
                                survey,
                                0,
                                startFromNotification,
                                false,
                                false
                            )
                        }, R.id.fullframeLayout, true, "surveyQuestion",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.out_to_left,
                    R.anim.out_to_left_fast, false
                )
            }
        }
    }

    /**
     * The order matters. Registering first means events posted while loading still arrive.
     * attachView comes before loadSurveys so the presenter has a view to report to.
     */
    protected fun initPresenter() {
        AnalyticsTracker.trackView(AnalyticsEvents.getScreenName(), AnalyticsEvents.getViewEvent())
        eventBus.register(this)
        mPresenter.attachView(this)
        mPresenter.loadSurveys()
        mPresenter.start()
    }

    @Subscribe
    fun onMessageEvent(eventSurveyRemove: RemoveSurvey) {
        // The handler works on a copy of adapter.currentItems and removes every entry with the event's
        // id, matching case-sensitively.
        val surveyList = ArrayList<Survey?>()
        val surveyToRemoveList = ArrayList<Survey?>()
        // The work is done on a copy, and this local list hides the surveyList field, which this
        // handler does not change. For example, current rows [a, b, a] with event id a leave [b].
        surveyList.addAll(adapter.currentItems)
        for (survey in surveyList) {
            if (survey!!.surveyId.equals(eventSurveyRemove.surveyId)) {
                surveyToRemoveList.add(survey)
            }
        }
        surveyList.removeAll(surveyToRemoveList)
        adapter.submitList(surveyList)
        // Once the last survey is removed, the empty message replaces the list.
        if (surveyList.size == 0) {
            showEmptyMessage("no survey available")
        }
    }

    /**
     * Retry calls start again and does not call loadSurveys.
     */
    protected fun setupRetryButton() {
        binding.errorLayout.retryButton.setOnClickListener { view: View? ->
            mPresenter.start()
        }
    }

    @Subscribe
    fun onMessageEvent(reloadSurvey: ReloadSurveyPoll) {
        // EventBus's default @Subscribe delivers on the posting thread, so view work is moved onto
        // the UI thread. The catch only covers posting the Runnable, and anything thrown inside it
        // later is not caught here.
        try {
            mBaseActivity.runOnUiThread(Runnable {
                binding.pollsList.visibility = View.VISIBLE
                binding.noRecordFound.visibility = View.GONE
                mPresenter.start()
            })
        } catch (exception: Exception) {
            Log.d("notification", exception.toString())
        }
    }

    @Subscribe
    fun onMessageEvent(reloadSurveyList: ReloadSurveyList) {
        try {
            mBaseActivity.runOnUiThread(Runnable {
                binding.pollsList.visibility = View.VISIBLE
                binding.noRecordFound.visibility = View.GONE
                mPresenter.start()
            })
        } catch (exception: Exception) {
            Log.d("notification", exception.toString())
        }
    }

    override fun showSurveys(surveys: List<Survey>?) {
        binding.errorLayout.getRoot().setVisibility(View.GONE)
        binding.noRecordFound.visibility = View.GONE
        // The cast means the caller's own list gets the current rows appended to it. New results
        // come first, so they win the de-duplication. For example, new [A, B] with current [B', C]
        // gives [A, B, B', C], which shows as [A, B, C].
        val mutableSurveys = surveys as MutableList<Survey>
        mutableSurveys.addAll(adapter.currentItems.filterNotNull())
        // surveyList keeps the merged list before de-duplication. firstOrNull still finds the
        // newer entry, because new results come first.
        surveyList = mutableSurveys
        // keep only the first survey for each survey id
        val seen: HashSet<String?> = HashSet()
        val distinctList = ArrayList<Survey?>()
        for (e in mutableSurveys) {
            // HashSet.add returns false for an id it has already seen, so each later duplicate is
            // dropped. Ids are compared case-sensitively, unlike the lookups in the open methods.
            if (seen.add(e.surveyId)) {
                distinctList.add(e)
            }
        }
        adapter.submitList(distinctList)
        // An analytics record is sent every time surveys are shown, including each reload.
        sendSurveyAnalytics()
    }

    fun sendSurveyAnalytics() {
        // Each record gets a new random id, together with the device UUID from NetworkUtils.
        val id = UUID.randomUUID().toString()
        val uuid = NetworkUtils.getUUID(mBaseActivity)
        val analytics = Analytics(id, "45", "event", "android", uuid, "survey_v")
        mPresenter.sendAnalytics(analytics)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * This field is static, so it is shared by every SurveyFragment and stays set until the
         * next newInstance. Both child screens receive it.
         */
        private var startFromNotification: String? = null

        /**
         * The title goes into the static field and not into arguments, so the Bundle attached to
         * the fragment stays empty.
         */
        fun newInstance(title: String): SurveyFragment {
            val fragment = SurveyFragment()
            val args = Bundle()
            updateStartFromNotification(title)
            fragment.arguments = args
            return fragment
        }

        fun updateStartFromNotification(type: String?) {
            startFromNotification = type
        }
    }
}
