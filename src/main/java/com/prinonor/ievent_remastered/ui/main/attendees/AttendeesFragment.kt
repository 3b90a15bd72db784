/*
 * Shows a searchable list of attendees as the view side of an attendees presenter, which pushes
 * data in through showAttendees, showGlobalSettings and the loading, error and empty callbacks.
 * The full, unfiltered list lives in attendeeList, and each filtered view is rebuilt from it by
 * filterFromSearch, whether the trigger is typing or a RemoveAttendee event from the bus. Global
 * settings only set isOnlyCompanyList, which reaches the adapter just when setupRecyclerView
 * constructs it. The binding must exist before the presenter is attached and the bus registered,
 * and onDestroyView tears down both the bus subscription and any pending theme retries.
 */
package com.prinonor.ievent_remastered.ui.main.attendees

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.events.RemoveAttendee
import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AttendessOpenFrom
import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.detail.AttendeesDetailFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.SearchListBaseBinding
import executors.AppExecutors
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import app.notify.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.banner.NetworkUtils
import app.banner.ThemeManager

class AttendeesFragment :
    BaseFragment(),
    AttendeesContract.View {

    companion object {
        /**
         * When the flag is false the argument is stored as null, so loginOrChatFlag stays null and
         * setupViews leaves the toolbar hidden.
         */
        fun newInstance(loginOrChatFlag: Boolean) = AttendeesFragment().apply {
            arguments = Bundle().apply {
                putString(
                    loginOrChatFlagKey,
                    if (loginOrChatFlag) AttendessOpenFrom.LOGIN.value else null
                )
            }
        }
    }

    private lateinit var binding: SearchListBaseBinding

    @Inject
    lateinit var mPresenter: AttendeesContract.Presenter

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Read inside newInstance's apply block, so it resolves to the new instance's own property.
     */
    val loginOrChatFlagKey: String = "is_open_from_login_or_chat"
    val openFromChatAttendeeIdKey: String = "open_from_chat_and attendee_id"
    private var attendeesAdapter: AttendeesAdapter? = null
    /**
     * Source list for every search; filtered results go to the adapter and never replace this
     * field.
     */
    private var attendeeList: List<Attendee> = emptyList()
    private var selectedAttendee: Attendee? = null
    private var loginOrChatFlag: String? = null

    /**
     * Passed to the adapter only at construction, so it affects the list only if
     * showGlobalSettings ran before showAttendees.
     */
    private var isOnlyCompanyList = false

    /**
     * Posts to the main thread, so theme retries touch views on the UI thread; cleared in
     * onDestroyView.
     */
    private val themeHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Drops attendees from the full attendee list that match the removed attendee, first by
     * email and then by attendeeId.
     */
    @Subscribe
    fun onMessageEvent(removeAttendee: RemoveAttendee) {
        // The current list is copied before filtering.
        val updateAttendees = ArrayList<Attendee>()
        updateAttendees.addAll(attendeeList)
        // Without an email only the id filter applies
        val remainingAttendees = removeAttendee.email?.let { email ->
            updateAttendees.filterNot {
                it.email == email
            }
        } ?: updateAttendees
        val finalRemainingAttendees =
            remainingAttendees.filter { it.attendeeId != removeAttendee.attendeeId }
        // When the fragment is not added the removal is discarded rather than queued.
        if (isActive()) {
            attendeeList = finalRemainingAttendees
            // Reapplies the current search text so the visible list reflects the removal without
            // clearing the user's query.
            filterFromSearch(binding.searchEdit.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without arguments keeps both fields null.
        arguments?.let {
            setLoginOrChatFlag(it.getString(loginOrChatFlagKey))
            setSelectedAttendee(it.getParcelable(openFromChatAttendeeIdKey))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_attendees,
            container,
            false
        )
        // Registered only after inflation because events call filterFromSearch, which reads the
        // binding.
        eventBus.register(this)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        // Removing callbacks first stops a queued theme retry from running against a destroyed
        // view.
        themeHandler.removeCallbacksAndMessages(null)
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun showAttendees(attendeeList: List<Attendee>) {
        // The field is replaced before the adapter is rebuilt so later searches and removals
        // filter the new data.
        this.attendeeList = attendeeList
        setupRecyclerView(attendeeList)
    }

    override fun showGlobalSettings(globalSettings: AtttendeeGlobalSettings) {
        // Takes the text before the first space, so "2021-05-10 09:00" yields "2021-05-10", which
        // is compared with today's date in the same yyyy-MM-dd form.
        val activationDate = globalSettings.attendees!!.scheduleActivation!!.substring(
            0,
            globalSettings.attendees!!.scheduleActivation!!.indexOf(' ')
        )
        val cal = Calendar.getInstance().time
        println("Current time => $cal")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today = sdf.format(cal)
        // Case by case: "companies" activating today gives false, "companies" on any other day
        // gives true, and "Full Contact" gives false. Matching ignores case. Any other value
        // leaves the flag unchanged.
        if (globalSettings.attendees!!.currentActiveList.equals("companies", true) && activationDate == today) {
            isOnlyCompanyList = false
        }
        if (globalSettings.attendees!!.currentActiveList.equals(
                "companies",
                true
            ) && activationDate != today
        ) {
            isOnlyCompanyList = true
        }
        if (globalSettings.attendees!!.currentActiveList.equals("Full Contact", true)) {
            isOnlyCompanyList = false
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            // dividerView doubles as the loading indicator.
            binding.dividerView.visibility = View.VISIBLE
        } else {
            binding.dividerView.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Dropping focusability on pause means focus can only come back through
        // onSearchFocusClick.
        binding.searchEdit.isFocusableInTouchMode = false
        binding.searchEdit.isFocusable = false
    }

    override fun isConnected(): Boolean {
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    override fun showError(message: String) {
        Toast.makeText(
            mBaseActivity,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showEmptyState() {
        // Uses the same view that filterFromSearch shows when a search has no matches.
        binding.countText.visibility = View.VISIBLE
    }

    override fun showMessage(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
        // The error layout stays visible until its retry button is pressed, which calls
        // onFilterClick.
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    override fun isActive(): Boolean {
        // isAdded is used as the presenter's liveness check, so it is false both before attachment
        // and after removal.
        return isAdded
    }

    override fun getChatId(): Attendee? {
        // Returns the attendee read from the arguments in onCreate, or null when none was passed.
        return selectedAttendee
    }

    override fun getUdid(): String {
        return NetworkUtils.getUUID(mBaseActivity)
    }

    override fun close() {
        MainActivity.start(
            mBaseActivity,
            null
        )
    }

    override fun openChatRoom(attendee: Attendee?, flag: Boolean?) {
        // Same transaction as openAttendeeDetail, except the flag comes from the caller instead of
        // being fixed to false.
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            AttendeesDetailFragment.newInstance(attendee, flag),
            R.id.fullframeLayout,
            true,
            "attendeesDetail",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    private fun onSearchFocusChanged(
        view: View,
        b: Boolean
    ) {
    }

    fun setSelectedAttendee(attendee: Attendee?) {
        this.selectedAttendee = attendee
    }

    fun setLoginOrChatFlag(string: String?) {
        this.loginOrChatFlag = string
    }

    protected fun setupViews() {
        val theme = ThemeManager.getCurrentTheme()
        binding.searchEdit.setHintTextColor(Color.parseColor(theme?.sectionSeprationSecondary ?: "#EBEBEB"))

        // The toolbar and its back-to-login action appear only when the flag string equals "1";
        // null and other values skip this block.
        if (loginOrChatFlag.equals("1")) {
            binding.toolbarBinding.root.visibility = View.VISIBLE
            binding.toolbarBinding.titleText.text = "Attendees"
            binding.toolbarBinding.backButton.setOnClickListener(
                this::onLogoutClick
            )
        }
        mBaseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The first retry runs after 300 ms, then every 500 ms. There is no retry limit, so this
        // keeps polling until a theme exists or the view is destroyed.
        if (ThemeManager.getCurrentTheme() == null) {
            // The theme may not be loaded yet, so retry until it is
            themeHandler.postDelayed(object : Runnable {
                override fun run() {
                    applyTheme()
                    if (ThemeManager.getCurrentTheme() == null) {
                        themeHandler.postDelayed(this, 500)
                    } else {
                        themeHandler.removeCallbacks(this)
                    }
                }
            }, 300)
        } else {
            applyTheme()
        }

        // The search field starts unfocusable so the keyboard does not open until it is tapped.
        binding.searchEdit.isFocusableInTouchMode = false
        binding.searchEdit.isFocusable = false
        AnalyticsTracker.trackView(
            AnalyticsEvents.attendeesCategory,
            AnalyticsEvents.attendeesViewAction
        )
        // Attached only after the views exist, because presenter callbacks write to the binding.
        mPresenter.attachView(this)

        setupListeners()
    }

    protected fun setupListeners() {
        binding.searchEdit.setOnFocusChangeListener(this::onSearchFocusChanged)
        binding.searchEdit.setOnClickListener(this::onSearchFocusClick)
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            // Each edit refilters from the full list, and an empty string restores every attendee.
            override fun afterTextChanged(editable: Editable) {
                filterFromSearch(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while there is text to clear.
                if (charSequence.isNotEmpty()) {
                    binding.clearImage.visibility = View.VISIBLE
                } else {
                    binding.clearImage.visibility = View.INVISIBLE
                }
            }
        })
        // Retry hides the error layout before restarting the presenter's load.
        binding.errorLayout.retryButton.setOnClickListener(this::onFilterClick)
        binding.noRecordText.setOnClickListener(this::onSearchCloseClick)
        binding.clearImage.setOnClickListener(this::onClearSearchClick)
    }

    private fun onSearchFocusClick(view: View) {
        // Re-enables the focusability that setupViews, onPause and openAttendeeDetail turned off,
        // so the keyboard can open.
        binding.searchEdit.isFocusableInTouchMode = true
        binding.searchEdit.isFocusable = true
        binding.searchEdit.isPressed = true
        binding.searchEdit.isCursorVisible = true
        binding.searchEdit.requestFocus()
        val imm = mBaseActivity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT)
        // noRecordText acts as the close control for search; tapping it runs onSearchCloseClick.
        binding.noRecordText.visibility = View.VISIBLE
    }

    private fun onFilterClick(view: View) {
        binding.errorLayout.root.visibility = View.GONE
        mPresenter.start()
    }

    private fun onSearchCloseClick(view: View) {
        // Clearing the text fires the watcher, which refilters with an empty query and restores
        // the full list.
        binding.searchEdit.text.clear()
        NetworkUtils.hideKeyboard(mBaseActivity)
        binding.searchEdit.isFocusableInTouchMode = false
        binding.searchEdit.isFocusable = false
        binding.noRecordText.visibility = View.GONE
    }

    private fun onClearSearchClick(view: View) {
        // Unlike onSearchCloseClick, this keeps focus and the keyboard, so the user can keep
        // typing.
        binding.searchEdit.text.clear()
        binding.clearImage.visibility = View.INVISIBLE
    }

    private fun filterFromSearch(query: String) {
        val filteredList: ArrayList<Attendee> = ArrayList()
        for (item in attendeeList) {
            // An attendee matches when the lowered query is contained in the company name, the
            // "first last" string or the last name. For example, "Sm" becomes "sm" and matches
            // lastName "Smith".
            if (query.isNotEmpty()) {
                // lowercase() uses the invariant locale on both sides, so name and query are lowered
                // the same way.
                val fullName = "${item.firstName?.lowercase()} ${item.lastName?.lowercase()}"
                val lastName = item.lastName?.lowercase()
                val companyName = item.companyName?.lowercase() ?: ""
                if (companyName.contains(query.lowercase()) || fullName.contains(query.lowercase())
                    || lastName?.contains(query.lowercase()) == true
                ) {
                    filteredList.add(item)
                }
            } else {
                filteredList.add(item)
            }
        }
        // Before showAttendees has run there is no adapter, so only the count text is updated.
        attendeesAdapter?.submitList(filteredList)
        binding.countText.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onLogoutClick(view: View) {
        // Runs the activity's back handling before opening the auth screen.
        mBaseActivity.handleBackPress()
        startActivity(Intent(mBaseActivity, AuthActivity::class.java))
    }

    fun setupRecyclerView(attendeeList: List<Attendee>) {
        // Each call builds a new adapter from the given list, passing the current
        // isOnlyCompanyList and loginOrChatFlag.
        attendeesAdapter = AttendeesAdapter(
            mBaseActivity,
            attendeeList,
            appExecutors,
            mPresenter,
            isOnlyCompanyList,
            null,
            loginOrChatFlag
        )
        binding.recyclerList.layoutManager = LinearLayoutManager(
            mBaseActivity,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerList.adapter = attendeesAdapter
    }

    override fun openAttendeeDetail(attendee: Attendee?) {
        // Focusability is turned off so the search field does not reclaim focus when this screen
        // is shown again.
        binding.searchEdit.isFocusableInTouchMode = false
        binding.searchEdit.isFocusable = false
        AnalyticsTracker.trackClick(
            AnalyticsEvents.attendeesCategory,
            AnalyticsEvents.attendeesClickAction
        )
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            AttendeesDetailFragment.newInstance(attendee, false),
            R.id.fullframeLayout,
            true,
            "attendeesDetail",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    fun applyTheme() {
        // Every color comes from the current theme; when no theme exists nothing changes, and the
        // retry loop in setupViews calls this again.
        if (ThemeManager.getCurrentTheme() != null) {
            binding.noRecordText.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
            binding.searchEdit.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorPrimary))
            // Requires emptyView's background to be a GradientDrawable, otherwise the cast throws.
            val gradientDrawable = binding.emptyView.background as GradientDrawable
            gradientDrawable.setStroke(
                1,
                Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor)
            )
            gradientDrawable.setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor))
            // Runs after the earlier setTextColor call on searchEdit, so the secondary text color
            // is the one that stays.
            binding.searchEdit.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorSecondary))
        }
    }
}
