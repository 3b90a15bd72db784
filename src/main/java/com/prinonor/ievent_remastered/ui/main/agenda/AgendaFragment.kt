/*
 * Shows the event agenda as a list of sessions grouped by agenda, filtered by two spinners.
 * onCreateView inflates the layout, registers on the event bus and calls setupViews, which builds
 * the adapter, attaches this view to the presenter and starts it. The presenter answers through
 * setEventDates and onAgendaLoaded, which fill the date and session-name lists behind the
 * spinners. Each spinner selection rebuilds the displayed list in filterAgendas from the stored
 * agendaList. Tapping a session opens a detail fragment, and errors show a toast plus a retry
 * panel that restarts the presenter.
 */
package com.prinonor.ievent_remastered.ui.main.agenda

import executors.AppExecutors
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.binding.FilterBindingBase
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.events.CloseSpinnerEvent
import com.prinonor.ievent_remastered.models.Agenda
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment
import com.prinonor.ievent_remastered.ui.main.map.DropDownAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AgendaFragment : BaseFragment(), AgendaContract.View {

    lateinit var mPresenter: AgendaContract.Presenter

    lateinit var appExecutors: AppExecutors
    lateinit var eventBus: EventBus
    private lateinit var binding : FilterBindingBase
    /**
     * Built in setupRecyclerView and also handed to the RecyclerView; filterAgendas submits each
     * filtered result to it.
     */
    private var adapter: AgendaSectionAdapter? = null
    /**
     * At most one observer is kept registered; filterAgendas unregisters the previous one before
     * adding a new one.
     */
    private var scrollObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Dates in the display form "EEE, MMM d, yyyy", backing the date spinner; the selection is
     * converted back to yyyy-MM-dd before filtering.
     */
    private var dateList = ArrayList<String>()
    /**
     * "All Sessions" first, then one entry per agenda name, backing the session spinner.
     */
    private var sessionNames = ArrayList<String>()
    /**
     * Unfiltered agendas from the last load; filterAgendas copies from this and never changes its
     * sessions.
     */
    var agendaList = emptyList<Agenda>()
    /**
     * The value "All Sessions" turns off name filtering in filterAgendas.
     */
    var sessionFilter = "All Sessions"
    /**
     * Held as yyyy-MM-dd so it can be compared with the date part of a session's dateFrom.
     */
    var dateFilter = ""
    var toolbarTitle = ""

    companion object {
        private const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
        fun newInstance(toolbarTitle: String): AgendaFragment {

            val fragment = AgendaFragment()

            val args = Bundle()
            args.putString(ARG_TOOLBAR_TITLE, toolbarTitle)

            fragment.arguments = args

            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments

        arguments?.let {
            // newInstance always stores this key, so the non-null assertion holds for fragments
            // created through it.
            toolbarTitle = it.getString(ARG_TOOLBAR_TITLE)!!
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda, container, false)
        // Paired with the unregister in onDestroyView so the bus stops delivering to a fragment
        // whose binding is gone.
        eventBus.register(this)

        setupViews()

        return binding.root
    }

    override fun onDestroyView() {
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun setLoading(loading: Boolean) {
        if(loading) {
            binding.overlay.visibility = View.VISIBLE
        }
        else {
            binding.overlay.visibility  = View.GONE
        }
    }

    override fun isNetworkAvailable() : Boolean {
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    override fun openSession(sessionsItem: AgendaSessionsItem) {

        // Passes the toolbar title, the session id as a string and the session item itself to the
        // detail screen.
        AnalyticsTracker.trackClick(AnalyticsEvents.category(), AnalyticsEvents.sessionClicked())
        FragmentNavigator.replaceFragment(mBaseActivity,
            AgendaDetailFragment.newInstance(toolbarTitle,sessionsItem.sessionId.toString(),sessionsItem, false),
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
     * Receives CloseSpinnerEvent from the bus and closes any open dropdown of both spinners.
     */
    @Subscribe
    fun closeSpinnerEvent(event : CloseSpinnerEvent) {
        NetworkUtils.dismissDropDown(binding.firstSpinner)
        NetworkUtils.dismissDropDown(binding.secondSpinner)
    }

    private fun onRetryClick(view: android.view.View) {
        binding.errorLayout.root.visibility = android.view.View.GONE
        // Restarts loading; the presenter's reply goes through setEventDates and onAgendaLoaded
        // again.
        mPresenter.start()
    }

    private fun onFilterClick(view: android.view.View) {
        // Opens the date spinner, bound to taps on the second divider.
        binding.secondSpinner.performClick()
    }

    override fun showMessage(message: String) {

        Toast.makeText(mBaseActivity,message,Toast.LENGTH_SHORT).show()
        // Shows the retry panel along with the toast; onRetryClick hides it again.
        binding.errorLayout.root.visibility = android.view.View.VISIBLE

    }

    override fun setEventDates(eventDateList: List<String>) {
        // Cleared first so a reload replaces the dates instead of appending duplicates.
        dateList.clear()

        eventDateList.forEach {
            // Converts from "MMM dd, yyyy" to the display form "EEE, MMM d, yyyy".
            val formattedDateString = NetworkUtils.formatDate(it,"MMM dd, yyyy","EEE, MMM d, yyyy")
            dateList.add(formattedDateString)
        }

    }

    override fun onAgendaLoaded(agendaList: List<Agenda>) {

        // setupFilters reads dateList, so setEventDates must have run before this call.
        setupFilters(agendaList)
        val agendaAnalytics =  Analytics(UUID.randomUUID().toString(), "45", "general", "android", NetworkUtils.getUUID(mBaseActivity), "agenda_v")
        mPresenter.trackAnalytics(agendaAnalytics)

    }


    fun setupViews() {

        // The stroke colour of both dividers is changed only when a theme is set.
        if(ThemeManager.getCurrentTheme() != null) {
            (binding.firstDivider.background as GradientDrawable).setStroke(1,ContextCompat.getColor(mBaseActivity, R.color.grey_300))
            (binding.secondDivider.background as GradientDrawable).setStroke(1,ContextCompat.getColor(mBaseActivity, R.color.grey_300))
        }
        // Kept hidden until filterAgendas has something to show.
        binding.list.visibility = android.view.View.GONE
        AnalyticsTracker.trackView(AnalyticsEvents.category(), AnalyticsEvents.agendaShown())
        // The adapter must exist before the presenter starts and can deliver agendas.
        setupRecyclerView()

        mPresenter.attachView(this)
        mPresenter.start()
        setupListeners()

    }



    fun setupListeners() {

        binding.errorLayout.retryButton.setOnClickListener{ onRetryClick(it) }

        binding.firstSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: android.view.View?, pos: Int, id: Long) {
                AnalyticsTracker.trackClick(AnalyticsEvents.category(), AnalyticsEvents.sessionFilterSelected())

                sessionFilter = parent.getItemAtPosition(pos).toString()
                filterAgendas(sessionFilter,dateFilter)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.secondSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: android.view.View?, pos: Int, id: Long) {
                AnalyticsTracker.trackClick(AnalyticsEvents.category(), AnalyticsEvents.dateFilterSelected())
                // The raw display string is replaced on the next line by its yyyy-MM-dd form,
                // which is what filterAgendas compares against.
                dateFilter = parent.getItemAtPosition(pos).toString()
                dateFilter = NetworkUtils.formatDate(parent.getItemAtPosition(pos).toString(),"EEE, MMM d, yyyy","yyyy-MM-dd")
                filterAgendas(sessionFilter,dateFilter)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.secondDivider.setOnClickListener {
            onFilterClick(it)
        }
    }

    private fun filterAgendas(session : String, date: String) {

        binding.list.visibility = android.view.View.VISIBLE
        var tempSessions = ArrayList<AgendaSessionsItem>()
        var finalListToDisplay = ArrayList<Agenda>()

        // Filtering works on copies, so the sessions assigned below go to the copies rather than
        // to the agendas stored in agendaList.
        val agendaListCopy: List<Agenda> = agendaList.map { it.copy() }

        agendaListCopy.forEach { agenda ->
            agenda.copySessions(agenda.sessions).forEach { agendaSession ->
                val agendaSessionCp = agendaSession.copy()

                // A name mismatch skips only this session; with a non-"All" filter every session
                // of a non-matching agenda is skipped, so that agenda drops out.
                if(session != "All Sessions" && !agenda.name?.equals(session)!!) {
                    return@forEach
                }

                // Takes the text before the first space of dateFrom, so a value of the form
                // "yyyy-MM-dd HH:mm" yields the part that matches dateFilter.
                val dateParts = agendaSessionCp.dateFrom?.split(" ")
                if(dateParts?.get(0)!! == date) {
                    tempSessions.add(agendaSessionCp)
                }
            }

            // An agenda is shown only when at least one of its sessions passed both filters;
            // tempSessions is emptied before the next agenda.
            if(tempSessions.size > 0) {
                val finalTempSessions = tempSessions.map { it.copy() }
                agenda.sessions = finalTempSessions.toMutableList()
                finalListToDisplay.add(agenda)
                tempSessions.clear()
            }

        }

        if(finalListToDisplay.size > 0) {

            // Delayed so the scroll runs after the submitted list has had time to be applied.
            Handler().postDelayed({
                scrollListToTop()
            },200)
            binding.emptyText.visibility = android.view.View.GONE
            binding.list.visibility = android.view.View.VISIBLE
            adapter?.submitList(finalListToDisplay)

            scrollObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
            // Jumps to the top after inserted items, 200 ms later, so a newly filtered list starts
            // at its first row.
            scrollObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    Handler().postDelayed({
                        scrollToTopFromAdapter()
                    },200)
                }
            }
            adapter?.registerAdapterDataObserver(scrollObserver!!)
        } else {
            binding.emptyText.visibility = android.view.View.VISIBLE
            binding.list.visibility = android.view.View.GONE
            // An empty list is still submitted so earlier results are cleared from the adapter.
            adapter?.submitList(finalListToDisplay)
        }

    }

    private fun scrollToTopFromAdapter() {
        binding.list.scrollToPosition(0);
    }

    private fun scrollListToTop() {
        binding.list.scrollToPosition(0);
    }



    private fun setupRecyclerView() {

        adapter =  AgendaSectionAdapter(mBaseActivity,ArrayList<Agenda>(), appExecutors, mPresenter, null)
        // The old observer belonged to the previous adapter, so it is dropped rather than
        // unregistered from the new one.
        scrollObserver = null

        binding.list.run {

            layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)

            adapter = this@AgendaFragment.adapter

        }
    }

    private fun setupFilters(agendaList: List<Agenda>) {

        // Stores a copy so later changes to the caller's list do not alter the filter source.
        this.agendaList = agendaList.toList()

        //SESSION FILTERS
        sessionNames.clear()
        // Must stay first, matching the "All Sessions" check in filterAgendas and the default
        // sessionFilter.
        sessionNames.add("All Sessions")
        agendaList.forEach {
            val name = it.name!!
            // capitalized form of the name is built but not used
            val capitalizedName = name.substring(0, 1).uppercase() + name.substring(1).lowercase()
            sessionNames.add(it.name!!)
        }


        val dateAdapter = DropDownAdapter(
            mBaseActivity,
            R.layout.spinner_item, dateList
        )
        binding.secondSpinner.setSelection(0)
        binding.secondSpinner.adapter = dateAdapter

        // Takes the first date as the starting filter, so dateList must hold at least one entry
        // here.
        dateFilter = NetworkUtils.formatDate(dateList[0],"EEE, MMM d, yyyy","yyyy-MM-dd")

        val nameAdapter = DropDownAdapter(
            mBaseActivity,
            R.layout.spinner_item, sessionNames
        )
        binding.firstSpinner.setSelection(0)

        // Hidden until a spinner selection calls filterAgendas, which makes it visible.
        binding.list.visibility = android.view.View.INVISIBLE
        binding.firstSpinner.adapter = nameAdapter

        Handler().postDelayed({
            scrollListToTopDelayed()
        },200)

    }

    private fun scrollListToTopDelayed() {
        binding.list.scrollToPosition(0);
    }

    /**
     * Reports active only while the fragment is attached to its activity.
     */
    override fun isActive(): Boolean = isAdded

    override fun showEmptyView() {
        // Only the empty text is shown; the list's visibility is left as it is.
        binding.emptyText.visibility = android.view.View.VISIBLE
    }

}
