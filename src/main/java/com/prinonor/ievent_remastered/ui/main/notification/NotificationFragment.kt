package com.prinonor.ievent_remastered.ui.main.notification

import executors.AppExecutors
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.NetworkUtils
import app.binding.NotificationBindingBase as FragmentNotificationBinding
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.events.ReloadNotificationList
import com.prinonor.ievent_remastered.fcm.MyFirebaseMessagingService
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NotificationFragment : BaseFragment(), NotificationContract.View {
    companion object {
        private const val ARG_TOOLBAR_TITLE_POLL = "ARG_TOOLBAR_TITLE_POLL"
        private const val ARG_TOOLBAR_TITLE_SURVEY = "ARG_TOOLBAR_TITLE_SURVEY"

        /**
         * Shared by every instance and readable from outside: true only between onResume and
         * onPause of the fragment that last ran them.
         */
        var isStarted = false
            private set

        fun newInstance(
                toolbarTitlePoll: String,
                toolbarTitleSurvey: String
        ): NotificationFragment {
            return NotificationFragment().apply {
                arguments =
                        Bundle().apply {
                            putString(ARG_TOOLBAR_TITLE_POLL, toolbarTitlePoll)
                            putString(ARG_TOOLBAR_TITLE_SURVEY, toolbarTitleSurvey)
                        }
            }
        }
    }

    @Inject lateinit var mPresenter: NotificationContract.Presenter
    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var eventBus: EventBus
    private var notifications: List<NewNotifModel>? = null
    private var adapter: NotificationAdapter? = null

    var pollToolbarTitle = ""
    var surveyToolbarTitle = ""
    private lateinit var binding: FragmentNotificationBinding
    private var surveyId = ""
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        if (arguments != null) {
            // The non-null asserts throw if a Bundle is present without these keys. newInstance
            // always puts both. Without arguments both titles stay empty.
            pollToolbarTitle = arguments.getString(ARG_TOOLBAR_TITLE_POLL)!!
            surveyToolbarTitle = arguments.getString(ARG_TOOLBAR_TITLE_SURVEY)!!
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notification, viewGroup, false)
        (activity as DrawerLocker).setDrawerLocked(true)
        initPresenter()
        setupRetryListener()
        return binding.root
    }

    // hides the empty message and reloads the notifications
    private fun onReloadRequested(view: NotificationFragment) {
        view.binding.noRecordFound.visibility = View.GONE
        view.mPresenter.start()
    }

    override fun onStop() {
        // Pairs with eventBus.register in onStart, so each return to the screen registers again.
        eventBus.unregister(this)
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onStop()
    }

    // method to show a message in place of the list
    override fun showToast(message: String) {
        binding.noRecordFound.visibility = View.VISIBLE
        binding.noRecordFound.text = message
    }

    // method to show or hide progress bar
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(this)
        (activity as DrawerLocker).setDrawerLocked(true)
    }

    // method to see if device has any network access to make api calls
    override fun isLoading(): Boolean {
        // The presenter treats true as "network available". False makes it show "No network found"
        // instead of querying.
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    override fun getTitle(): String {
        // The presenter uses this device id as the user id when there is no attendee.
        return NetworkUtils.getUUID(mBaseActivity)
    }

    override fun onResume() {
        super.onResume()
        isStarted = true
    }

    // method to show error messages
    override fun showError(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    override fun showEmptyState() {}
    override fun isActive() = isAdded
    override fun onPause() {
        super.onPause()
        isStarted = false
    }

    // opens the started survey page or the survey questions page
    override fun setRefreshing(started: Boolean) {
        // started comes from the presenter's check on surveyId, so surveyId must already be set
        // (see showMessage).
        if (started) {
            FragmentNavigator.addFragment(
                    mBaseActivity,
                    SurveyStartedFragment.newInstance(surveyId, null, 0, surveyToolbarTitle,  false, true),
                    R.id.fullframeLayout,
                    true,
                    "surveyStarted",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.in_from_left_fast,
                    R.anim.out_to_right_fast,
                    false
            )
        } else {
            FragmentNavigator.addFragment(
                    mBaseActivity,
                    SurveyQuestionFragment.newInstance(surveyId, null, 0, surveyToolbarTitle,  false, false),
                    R.id.fullframeLayout,
                    true,
                    "surveyQuestions",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.in_from_left_fast,
                    R.anim.out_to_right_fast,
                    false
            )
        }
    }

    // method show list of notifications
    override fun showNotifications(notifs: List<NewNotifModel>) {
        binding.errorLayout.root.visibility = View.GONE
        binding.noRecordFound.visibility = View.GONE
        notifications = notifs
        // A new adapter is built on every load. updateEmptyState and showItemRemoved read its
        // items, so both do nothing before the first load.
        adapter = NotificationAdapter(notifs, appExecutors, mBaseActivity, mPresenter, null)
        binding.notificationList.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        binding.notificationList.adapter = adapter
    }

    // sets up the toolbar and presenter and loads the notifications
    protected fun initPresenter() {
        AnalyticsTracker.trackView(
                AnalyticsEvents.NOTIFICATIONS_VIEW, AnalyticsEvents.NOTIFICATIONS_SCREEN
        )
        setupToolbar()
        mPresenter.attachView(this)
        Settings.Secure.getString(mBaseActivity.contentResolver, Settings.Secure.ANDROID_ID)
        mPresenter.start()
        setupRetryListener()
    }

    @Subscribe
    fun onMessageEvent(reloadList: ReloadNotificationList) {
        try {
            // @Subscribe with the default thread mode runs on the poster's thread, so the views
            // are touched only after switching to the UI thread.
            mBaseActivity.runOnUiThread { onReloadRequested(this) }
        } catch (e: Exception) {
            Log.d("notification", e.toString())
        }
    }

    // method to setup toolbar functionality
    fun setupToolbar() {
        binding.toolbarLayout.titleText.text = "Notifications"
        binding.toolbarLayout.backButton.setOnClickListener { view -> onBackClick(this, view) }
    }

    // method to show poll questions page after notification is opened
    override fun votePoll(pollId: String) {
        FragmentNavigator.addFragment(
                mBaseActivity,
                QuestionsFragment.newInstance(pollId, null, 0, pollToolbarTitle, false),
                R.id.fullframeLayout,
                true,
                "pollQuestions",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.in_from_left_fast,
                R.anim.out_to_right_fast,
                false
        )
        updateEmptyState()
    }

    // retry click listener
    protected fun setupRetryListener() {
        binding.errorLayout.retryButton.setOnClickListener { view -> onRetryClick(this, view) }
    }

    // shows the empty message when the last notification is being opened
    fun updateEmptyState() {
        if (adapter != null) {
            // Runs before the opened item is removed, so a size of 1 means the list is about to
            // become empty.
            if (adapter!!.items.size == 1) {
                binding.noRecordFound.visibility = View.VISIBLE
                binding.noRecordFound.text = "No new notifications"
            }
        }
    }

    override fun showMessage(surveyId: String) {
        updateEmptyState()
        // Must be stored before openPollResults, because its callback reads surveyId in
        // setRefreshing and may run at once.
        this.surveyId = surveyId
        mPresenter.openPollResults(surveyId)
    }

    override fun showChatHelper(model: ChatHelperModel) {
        FragmentNavigator.replaceFragment(
                mBaseActivity,
                ChatFragment.newInstance(model),
                R.id.fullframeLayout,
                true,
                false
        )
        updateEmptyState()
    }

    // removes the notification at the position; a chat message also removes
    // every other notification from the same sender
    override fun showItemRemoved(position: Int) {
        val notification: MutableList<NewNotifModel?> = ArrayList()
        val removed: MutableList<NewNotifModel?> = ArrayList()
        // 0 when there is no adapter yet, so a removal before the first load is ignored.
        val n: Int = adapter?.items?.size ?: 0
        if (n > 0) {
            // Copies into a new list so the adapter's current list is not changed in place before
            // submitList.
            notification.addAll(adapter?.items as MutableList<NewNotifModel?>)
            // position must be in 0 until n, or this throws. For [chat from A, poll, chat from A,
            // chat from B] and position 0, the result is [poll, chat from B].
            if (notification[position]?.type.equals(MyFirebaseMessagingService.MessageType.CHAT_MESSAGE.value)) {
                val senderId: String? = notification[position]?.senderId
                notification.forEachIndexed { index, item ->
                    if (item?.senderId == senderId) {
                        removed.add(notification[index])
                    }
                }
                notification.removeAll(removed)
            } else {
                notification.removeAt(position)
            }
            adapter!!.submitList(notification)
        }
    }

    private fun onRetryClick(view: NotificationFragment, v: View) {
        view.binding.errorLayout.root.visibility = View.GONE
        view.mPresenter.start()
    }

    private fun onBackClick(view: NotificationFragment, v: View) {
        view.mBaseActivity.handleBackPress()
        AnalyticsTracker.trackClick(
                AnalyticsEvents.NOTIFICATIONS_VIEW, AnalyticsEvents.NOTIFICATIONS_SCREEN_BTN_BACK
        )
    }
}
