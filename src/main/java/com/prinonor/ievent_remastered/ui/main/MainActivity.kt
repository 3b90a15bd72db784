/*
 * Runs the app's main screen: a navigation drawer whose entries come from the presenter, a
 * frameLayout that holds the selected section, and fullframeLayout or fullframeChatLayout
 * containers for screens shown over it, such as chat, poll questions, surveys and ad links.
 * Startup runs onCreate, then setupViews, then presenter.loadMenu; the presenter answers through
 * showMenu, which applies the theme, builds the drawer and opens the first entry unless a
 * notification intent already chose a screen. Push-notification extras arrive in the launch intent
 * or through onNewIntent and are routed by handleIntentType. EventBus events drive in-app
 * notification dialogs, the bottom banner ad and the full-page ad dialog. The presenter answers
 * through the MainContract.View overrides, and savedState is read once by openFragmentForMenu to
 * restore the toolbar title and the checked drawer item after recreation.
 */
package com.prinonor.ievent_remastered.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prinonor.ievent_remastered.events.AlertDialogEvent
import com.prinonor.ievent_remastered.events.BannerDialogEvent
import com.prinonor.ievent_remastered.events.CloseBannerAdEvent
import com.prinonor.ievent_remastered.events.CountIncreaseEvent
import com.prinonor.ievent_remastered.events.IOBackPressed
import com.prinonor.ievent_remastered.events.NotificationEvent
import com.prinonor.ievent_remastered.events.RemoveSurveyStartedFragment
import com.prinonor.ievent_remastered.events.ShouldShowBottomBannerEvent
import com.prinonor.ievent_remastered.events.ShowPageOverEvent
import com.prinonor.ievent_remastered.fcm.MyFirebaseMessagingService
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.AlertDialogType
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.DataItem
import com.prinonor.ievent_remastered.models.MenuItem
import com.prinonor.ievent_remastered.models.NewNotifModel
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.main.agenda.AgendaFragment
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment
import com.prinonor.ievent_remastered.ui.main.bookmark.BookmarksFragment
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment
import com.prinonor.ievent_remastered.ui.main.contact.ContactFragment
import com.prinonor.ievent_remastered.ui.main.dialog.GeneralDialog
import com.prinonor.ievent_remastered.ui.main.hotelInfo.HotelInfoFragment
import com.prinonor.ievent_remastered.ui.main.invite.InviteFragment
import com.prinonor.ievent_remastered.ui.main.map.MapFragment
import com.prinonor.ievent_remastered.ui.main.notification.NotificationFragment
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment
import com.prinonor.ievent_remastered.ui.main.sponsors.SponsorsFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.PollsFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.SurveyFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import com.prinonor.ievent_remastered.ui.main.welcome.WelcomeFragment
import com.google.android.material.navigation.NavigationView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import config.AppConfig
import app.binding.MainDrawerBaseBinding
import image.glide.ImageFetcher
import app.notify.FragmentNavigator
import session.SessionEventTracker
import session.SessionTracker
import app.banner.BannerManager
import app.banner.Logger
import app.banner.NetworkUtils
import app.banner.ThemeManager
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the MainContract.View for the injected presenter and as the DrawerLocker that screens
 * use to lock or unlock the drawer.
 */
class MainActivity : BaseActivity(), DrawerLocker, MainContract.View {

    lateinit var binding: MainDrawerBaseBinding
    lateinit var speakersFragment: SpeakersAdvisoryFragment
    /**
     * Supplies loadTheme; the theme itself is read from ThemeManager.currentTheme, which onCreate
     * may restore from saved state.
     */
    @Inject
    lateinit var appTheme: ThemeManager
    /**
     * Requests the next banner or page-over ad; showAd and showPageOverAd forward to it.
     */
    @Inject
    lateinit var appAds: BannerManager
    /**
     * Holds the one in-app notification dialog; showNotificationDialog sets it and its buttons and
     * cancel listener reset it to null.
     */
    var dialog: AlertDialog? = null

    /**
     * Held weakly so this activity keeps no strong reference to the dialog fragment;
     * showPageOverDialog replaces it and onDestroy clears it.
     */
    var generalDialogRef: WeakReference<GeneralDialog>? = null
        private set

    /**
     * Attached in setupViews and again in onResume; its callbacks land in the override methods
     * below.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter
    @Inject
    lateinit var eventBus: EventBus

    /**
     * State shared by every MainActivity instance, plus a helper that launches this screen.
     */
    companion object {
        private val tag = MainActivity::class.java.simpleName
        /**
         * Set true in onCreate and onResume and false in onPause, so it reports whether an
         * instance was last resumed rather than only created.
         */
        private var active = false

        /**
         * Inside this class an unqualified isActive() resolves to the member override, which
         * checks finishing and destroyed instead of this flag.
         */
        fun isActive() = active

        /**
         * Copies any extras, opens MainActivity and finishes the calling activity, so the caller
         * does not remain in the back stack.
         */
        fun start(activity: BaseActivity, intentExtras: Bundle?) {
            val intent = Intent(activity, MainActivity::class.java)
            if (intentExtras != null) {
                intent.putExtras(intentExtras)
            }
            // With CLEAR_TOP and SINGLE_TOP an existing MainActivity at the top of the task is
            // reused and receives the extras through onNewIntent instead of onCreate.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * True only when the intent has extras containing the key "type"; the second check runs only
     * after extras are known to be non-null, so it reduces to containsKey.
     */
    private fun hasIntentType() =
        intent.extras != null && intent.extras?.containsKey("type") != false

    /**
     * Builds the dialog on the UI thread; survey and poll notifications get a LATER button plus
     * LET'S DO IT, other types get a single OK button.
     */
    private fun showNotificationDialog(eventNotification: NotificationEvent) {
        try {
            runOnUiThread {
                // Only one notification dialog is shown at a time. While dialog is non-null,
                // further notifications are dropped. The buttons and cancelling reset it.
                if (dialog != null) {
                    return@runOnUiThread
                }
                // Created once per shown notification; the null check above keeps a second dialog
                // from replacing this one while it is open.
                dialog = AlertDialog.Builder(this).create()
                dialog?.setMessage(eventNotification.message)
                // Example: type "poll" gives LATER and LET'S DO IT, type "news" gives only OK.
                var strNo = "OK"
                if (eventNotification.type == "survey" || eventNotification.type == "poll") {
                    strNo = "LATER"
                }
                dialog?.setButton(AlertDialog.BUTTON_NEGATIVE, strNo) { _, _ ->
                    dialog?.dismiss()
                    this.dialog = null
                }
                // The positive action opens the same poll or survey screens that a tapped push
                // notification opens in handleIntentType.
                if (eventNotification.type == "survey" || eventNotification.type == "poll") {
                    dialog?.setButton(AlertDialog.BUTTON_POSITIVE, "LET'S DO IT") { _, _ ->
                        if (eventNotification.type == "poll") {
                            // The poll screen opens after a 1500 ms delay while submitPollId
                            // reports the poll id with the attendee id to the presenter.
                            openPollDelayed(eventNotification.pollId)
                            submitPollId(eventNotification.pollId)
                        } else {
                            surveyId = eventNotification.surveyId
                            // Asks the presenter for this user's survey status; the answer arrives
                            // in showSurveyResult, which chooses between the started and the
                            // questions screen, so surveyId must be set first.
                            loadSurvey(eventNotification.surveyId)
                            submitSurveyId(eventNotification.surveyId)
                        }
                        this.dialog = null
                    }
                }
                dialog?.setTitle(eventNotification.title)
                dialog?.setCancelable(true)
                dialog?.setOnCancelListener { this.dialog = null }
                // Button colors are set in the show listener because getButton returns the buttons
                // only once the dialog is shown; nothing is recolored when no theme has loaded.
                dialog?.setOnShowListener {
                    if (ThemeManager.currentTheme != null && dialog != null) {
                        val b = dialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
                        b?.setTextColor(Color.parseColor(ThemeManager.currentTheme!!.primaryColor))
                    }
                    if (ThemeManager.currentTheme != null && dialog != null) {
                        val b2 = dialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)
                        b2?.setTextColor(Color.parseColor(ThemeManager.currentTheme!!.textColorPrimary))
                    }
                }
                // A malformed theme color string would make Color.parseColor throw at this point.
                dialog?.show()
            }
        } catch (ex: Exception) {
            // Exceptions raised while setting up the dialog are logged under the "notification"
            // tag and not rethrown.
            Log.d("notification", ex.toString())
        }
    }

    /**
     * Each ad event gets a fresh random document id and carries this device's id from
     * NetworkUtils.getUUID, the event name and the ad item id, which may be null.
     */
    private fun sendAdEvent(id: String?, name: String) {
        val docId = UUID.randomUUID().toString()
        val userId = NetworkUtils.getUUID(this)
        presenter.trackAdvertisement(
            Advertisements(docId, "45", "ad", "android", userId, name, id)
        )
    }

    /**
     * Hands the notification and user id to the presenter to be marked as read.
     */
    private fun sendNotification(notification: NewNotifModel, userId: String) {
        presenter.markNotificationRead(notification, userId)
    }

    /**
     * Maps a drawer item id to the simple class name that onBackPressed compares with the tag of
     * the fragment in frameLayout; ids 7 and above 13, and any unknown id, fall back to the
     * speakers name.
     */
    private fun getFragmentTag(itemId: Int): String {
        return when(itemId) {
            1 -> SpeakersAdvisoryFragment::class.java.simpleName
            2 -> AgendaFragment::class.java.simpleName
            3 -> SponsorsFragment::class.java.simpleName
            4 -> HotelInfoFragment::class.java.simpleName
            5 -> MapFragment::class.java.simpleName
            6 -> AttendeesFragment::class.java.simpleName
            8 -> BookmarksFragment::class.java.simpleName
            9 -> WelcomeFragment::class.java.simpleName
            10 -> ContactFragment::class.java.simpleName
            11 -> PollsFragment::class.java.simpleName
            12 -> SurveyFragment::class.java.simpleName
            13 -> InviteFragment::class.java.simpleName
            else -> {
                SpeakersAdvisoryFragment::class.java.simpleName
            }
        }
    }

    /**
     * Saved under "CURRENT_NAV_ITEM" by onSaveInstanceState; null until openFragmentForMenu runs.
     */
    private var currentNavItemId: Int? = null
    /**
     * Saved under "CURRENT_TOOLBAR_TITLE" and read back through savedState.
     */
    private var currentToolbarTitle: String? = null
    /**
     * The bundle passed to onCreate; while non-null, openFragmentForMenu restores from it instead
     * of replacing the fragment, then clears it so later selections open normally.
     */
    private var savedState: Bundle? = null
    /**
     * Written only by setSurveyHidden.
     */
    var hidden: Boolean = false
        private set
    /**
     * Created in setupDrawer; applyTheme dereferences it with !!, so setupDrawer must run before
     * applyTheme.
     */
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * The positions of the poll and survey entries in the drawer, and their titles, are recorded
     * by showMenu and used to check the matching item when a poll or survey opens from a
     * notification.
     */
    var selectedPollIndex = 0
        private set
    var pollTitle = ""
        private set
    var selectedSurveyIndex = 0
        private set
    var surveyTitle = ""
        private set

    /**
     * Schedules the next page-over ad from getMessage; onDestroy removes its pending work.
     */
    val handler = Handler()
    /**
     * Schedules the next banner ad from loadBannerAd; also cleared in onDestroy.
     */
    val delayHandler = Handler()
    /**
     * Filled by showMenu and read by onCreateOptionsMenu, so the options menu is empty until the
     * menu has loaded.
     */
    private var menuItems = emptyList<MenuItem>()
    /**
     * Id and title of the first drawer entry, set by showMenu; they stay 0 and empty until then.
     */
    private var defaultMenuId = 0
    private var defaultTitle = ""
    /**
     * Set by the profile lookups in submitPollId and submitSurveyId and read by showDocumentId;
     * empty until one of those lookups has answered.
     */
    var attedeeId: String = ""
    /**
     * Set just before loadSurvey so that openSurveyStarted and openSurveyQuestion open the same
     * survey the status check was made for.
     */
    var surveyId: String = ""

    /**
     * Resolves the attendee id first, from the stored profile or, with no profile, from the device
     * id, then sends the poll id under the key "pollId".
     */
    private fun submitPollId(id: String) {
        presenter.fetchUserProfile(object : MainContract.UserCallback {
            override fun onProfileFound(user: UserProfile) {
                attedeeId = user.attendeeId.toString()
                presenter.authenticateUser(id, "pollId", attedeeId)
            }

            override fun onProfileNotFound() {
                attedeeId = getUdid()
                presenter.authenticateUser(id, "pollId", attedeeId)
            }
        })
    }

    /**
     * Same flow as submitPollId, but keyed "surveyId".
     */
    private fun submitSurveyId(id: String) {
        presenter.fetchUserProfile(object : MainContract.UserCallback {
            override fun onProfileFound(user: UserProfile) {
                attedeeId = user.attendeeId.toString()
                presenter.authenticateUser(id, "surveyId", attedeeId)
            }

            override fun onProfileNotFound() {
                attedeeId = getUdid()
                presenter.authenticateUser(id, "surveyId", attedeeId)
            }
        })
    }

    /**
     * Routes the current intent by its "type" extra; types other than the six compared here do
     * nothing.
     */
    private fun handleIntentType() {
        val type = intent.getStringExtra("type")
        if (type == MyFirebaseMessagingService.MessageType.CHAT_MESSAGE.value
            || type == MyFirebaseMessagingService.MessageType.CHAT_REQUEST_APPROVED.value
        ) {
            // Chat messages and approved chat requests need the signed-in attendee id, so the chat
            // opens only when a profile is found; without one the notification is dropped
            // silently.
            presenter.fetchUserProfile(object : MainContract.UserCallback {
                override fun onProfileFound(user: UserProfile) {
                    val chatHelper = ChatHelperModel(
                        intent.getStringExtra("attendeeId"),
                        user.attendeeId.toString(),
                        intent.getStringExtra("documentId"),
                        intent.getStringExtra("userAvatar"),
                        intent.getStringExtra("attendeeAvatar"),
                        intent.getStringExtra("attendeeName"),
                        intent.getStringExtra("userName")
                    )
                    // The chat opens in fullframeLayout, then the notification named by the
                    // "notificationId" extra is marked as read for this attendee.
                    openChat(chatHelper)
                    val notification = NewNotifModel()
                    notification.type = intent.getStringExtra("type")
                    notification.senderId = intent.getStringExtra("attendeeId")
                    notification.documentId = intent.getStringExtra("notificationId")
                    sendNotification(notification, user.attendeeId.toString())
                }

                override fun onProfileNotFound() {

                }
            })

        } else if (type == MyFirebaseMessagingService.MessageType.CHAT_REQUEST_RECEIVED.value
            || type == MyFirebaseMessagingService.MessageType.CHAT_REQUEST_REJECTED.value
        ) {
            // Received or rejected chat requests open the notification list over the current
            // screen.
            FragmentNavigator.addFragment(
                this, NotificationFragment.newInstance(pollTitle, surveyTitle),
                R.id.fullframeLayout, true, false
            )
        } else if (type == MyFirebaseMessagingService.MessageType.POLL.value) {
            // The overlay covers the screen until openPollScreen hides it after the 1500 ms delay;
            // a missing "pollId" extra throws at the !! below.
            binding.overlayView.visibility = View.VISIBLE
            openPollDelayed(intent.getStringExtra("pollId")!!)
            submitPollId(intent.getStringExtra("pollId")!!)
        } else if (type == MyFirebaseMessagingService.MessageType.SURVEY.value) {
            // The overlay stays up until showSurveyResult opens a survey screen, which hides it.
            binding.overlayView.visibility = View.VISIBLE
            surveyId = intent.getStringExtra("surveyId")!!
            loadSurvey(surveyId)
            submitSurveyId(surveyId)
        } else if (type == MyFirebaseMessagingService.MessageType.ADMIN.value) {
            binding.overlayView.visibility = View.VISIBLE
            // Before showMenu has run, defaultMenuId is still 0, no branch in openFragmentForMenu
            // matches and only the overlay is hidden; showMenu opens the default screen for admin
            // messages once the menu is known.
            openFragmentForMenu(defaultMenuId, defaultTitle)
        }
    }

    /**
     * The first argument is forwarded as the rank and the second as the advert id, the reverse of
     * the order loadNextRank takes them.
     */
    private fun showAd(rank: Int, advertId: Int) {
        appAds.loadNextRank(advertId, rank)
    }

    /**
     * Forwards both values to loadNextOverpage in the order received.
     */
    private fun showPageOverAd(rank: Int, advertId: Int) {
        appAds.loadNextOverpage(rank, advertId)
    }

    /**
     * Hides the loading overlay, then either opens the section for itemId in frameLayout with its
     * analytics event and toolbar title, or, right after recreation, only restores the title and
     * checked item.
     */
    private fun openFragmentForMenu(itemId: Int, title: String) {
        binding.overlayView.visibility = View.GONE
        // The fragment manager brings back the fragments after recreation itself, so replacing
        // here would open a second copy; only the first call after onCreate takes the restore
        // path.
        if (savedState == null) {
            currentToolbarTitle = title
            currentNavItemId = itemId
            // Ids match the drawer item ids created in showMenu from each menuId; ids 7, 14 to 17
            // and 0 open nothing.
            when (itemId) {
                1 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory, AnalyticsEvents.speakersScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(
                        this, SpeakersAdvisoryFragment.newInstance(title), R.id.frameLayout,
                        true, false
                    )
                }
                2 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory, AnalyticsEvents.agendaScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        AgendaFragment.newInstance(title), R.id.frameLayout, true, false
                    )
                }
                3 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory, AnalyticsEvents.sponsorsScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        SponsorsFragment.newInstance(title), R.id.frameLayout, true, false
                    )
                }
                4 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory, AnalyticsEvents.hotelScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        HotelInfoFragment.newInstance(title), R.id.frameLayout, true, false
                    )
                }
                5 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory, AnalyticsEvents.mapScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(
                        this, MapFragment.newInstance(title, false, false, null),
                        R.id.frameLayout, true, false
                    )
                }
                6 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory, AnalyticsEvents.attendeesScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(
                        this, AttendeesFragment.newInstance(false), R.id.frameLayout,
                        true, false
                    )
                }
                8 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory,
                        AnalyticsEvents.bookmarksScreen
                    )
                    binding.titleText.text = title
                    // Bookmarks and Invite pass false as the fourth argument where the other
                    // sections pass true.
                    FragmentNavigator.replaceFragment(this,
                        BookmarksFragment.newInstance(title), R.id.frameLayout, false, false
                    )
                }
                9 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory,
                        AnalyticsEvents.welcomeScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        WelcomeFragment.newInstance(), R.id.frameLayout, true, false
                    )
                }
                10 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory,
                        AnalyticsEvents.contactScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        ContactFragment.newInstance(), R.id.frameLayout, true, false
                    )
                }
                11 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory,
                        AnalyticsEvents.pollsScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        PollsFragment.newInstance(title), R.id.frameLayout, true, false
                    )
                }
                12 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory,
                        AnalyticsEvents.surveyScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        SurveyFragment.newInstance(title), R.id.frameLayout, true, false
                    )
                }
                13 -> {
                    AnalyticsTracker.trackClick(
                        AnalyticsEvents.screenCategory,
                        AnalyticsEvents.inviteScreen
                    )
                    binding.titleText.text = title
                    FragmentNavigator.replaceFragment(this,
                        InviteFragment.newInstance(), R.id.frameLayout, false, false
                    )
                }
                else -> {
                }
            }

        } else {
            // Reads the keys written in onSaveInstanceState.
            val savedTitle = savedState?.getString("CURRENT_TOOLBAR_TITLE")
            binding.titleText.text = savedTitle.toString()
            currentToolbarTitle = savedTitle.toString()
            // Bundle.getInt returns 0 for a missing key, so without a saved item no drawer item
            // with that id is found and nothing is checked.
            val savedItemPosition = savedState?.getInt("CURRENT_NAV_ITEM")
            val navMenu = binding.navigationView.menu
            // currentNavItemId is kept only when the saved id still names an item in the drawer.
            navMenu.findItem(savedItemPosition!!)?.let { item ->
                item.isChecked = true
                currentNavItemId = savedItemPosition
            }
            // Cleared so the next call, from the drawer or a notification, replaces the fragment
            // normally.
            savedState = null
        }
    }

    /**
     * Shows a page-over ad in a GeneralDialog only while this activity is neither finishing nor
     * destroyed and not paused; otherwise the event is dropped.
     */
    private fun showPageOverDialog(event: ShowPageOverEvent) {
        if (isActive() && !isPaused) {
            // Any earlier page-over dialog still on screen is dismissed first, so at most one is
            // shown.
            generalDialogRef?.get()?.let { generalDialog ->
                if (generalDialog.isShowing()) {
                    generalDialog.dismissDialog()
                }
            }
            // The dialog type and the whole event, which carries the ad item and image time, are
            // passed as fragment arguments so the dialog can rebuild from them.
            val dialogueFragment = GeneralDialog()
            val bundle = Bundle()
            bundle.putString(dialogueFragment.dialogTypeKey, AlertDialogType.PAGEOVER_DIALOG.value)
            bundle.putParcelable(dialogueFragment.pageOverAdKey, event)
            dialogueFragment.arguments = bundle
            dialogueFragment.show(supportFragmentManager, "page_over_dialog")
            // Points at the new dialog so the next call and onDestroy can dismiss it.
            generalDialogRef = WeakReference(dialogueFragment)
        }
    }

    /**
     * Opens the survey section in frameLayout and the started survey over it in fullframeLayout,
     * with the drawer and title showing the survey entry.
     */
    private fun openSurveyStarted() {
        binding.overlayView.visibility = View.GONE
        // selectedSurveyIndex is a menu position recorded by showMenu, so an empty menu is
        // skipped.
        if (binding.navigationView.menu.size() > 0) {
            binding.navigationView.menu.getItem(selectedSurveyIndex).isChecked = true
        }
        // surveyTitle is empty when showMenu found no menu name containing "Sur".
        binding.titleText.text = surveyTitle
        FragmentNavigator.replaceFragment(this,
            SurveyFragment.newInstance(surveyTitle), R.id.frameLayout, true, false
        )
        // The name "surveyStarted" is the one the RemoveSurveyStartedFragment handler pops
        // inclusively, which removes this screen.
        FragmentNavigator.replaceFragment(
            this,
            SurveyStartedFragment.newInstance(
                surveyId, null, 0, surveyTitle, false,
                false
            ),
            R.id.fullframeLayout,
            true,
            "surveyStarted",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    /**
     * Same steps as openSurveyStarted, but the questions screen goes into fullframeChatLayout and
     * no named entry is used.
     */
    private fun openSurveyQuestion() {
        binding.overlayView.visibility = View.GONE
        if (binding.navigationView.menu.size() > 0) {
            binding.navigationView.menu.getItem(selectedSurveyIndex).isChecked = true
        }
        binding.titleText.text = surveyTitle
        FragmentNavigator.replaceFragment(this,
            SurveyFragment.newInstance(surveyTitle), R.id.frameLayout, true, false
        )
        // Uses the surveyId set before loadSurvey was called.
        FragmentNavigator.replaceFragment(
            this,
            SurveyQuestionFragment.newInstance(surveyId, null, 0, surveyTitle, false, false),
            R.id.fullframeChatLayout,
            true,
            false
        )
    }

    /**
     * Asks the presenter for the survey status; the reply comes back through showSurveyResult.
     */
    private fun loadSurvey(id: String) {
        presenter.checkSurveyStatus(id)
    }

    /**
     * Uses its own Handler, so onDestroy does not cancel this 1500 ms callback.
     */
    private fun openPollDelayed(id: String) {
        Handler().postDelayed({
            openPollScreen(id)
        }, 1500)
    }

    /**
     * Puts the polls list in frameLayout and adds the poll's questions over it in fullframeLayout,
     * so backing out of the questions returns to the list.
     */
    private fun openPollScreen(id: String) {
        binding.overlayView.visibility = View.GONE
        if (binding.navigationView.menu.size() > 0) {
            binding.navigationView.menu.getItem(selectedPollIndex).isChecked = true
        }
        binding.titleText.text = pollTitle

        FragmentNavigator.replaceFragment(this,
            PollsFragment.newInstance(pollTitle), R.id.frameLayout, true, false
        )

        // Added rather than replaced, leaving any screen already in fullframeLayout beneath it.
        FragmentNavigator.addFragment(this,
            QuestionsFragment.newInstance(id, null, 0, pollTitle, false),
            R.id.fullframeLayout, true, false
        )
    }

    /**
     * Records an impression and a click for the ad, then shows its link in a WebViewFragment
     * titled with the checked drawer entry.
     */
    private fun openAdLink(data: DataItem?) {
        var fragment: Fragment? = null
        // Both events are sent even when data is null, with a null ad id.
        sendAdEvent(data?.id, "impression")
        sendAdEvent(data?.id, "click")
        if (data != null) {
            data.link?.let { link ->
                val navMenu = getCheckedItemTitle(binding.navigationView)
                // getCheckedItemTitle returns "" rather than null, so the web view is created
                // whenever the ad has a link.
                if (navMenu != null) {
                    fragment = WebViewFragment.newInstance(
                        link,
                        navMenu,
                        false,
                        false,
                        true,
                        true
                    )
                }
            }
        }
        // When the ad has no link the fragment is still null at this call.
        FragmentNavigator.replaceFragment(this,
            fragment, R.id.fullframeLayout, true, false
        )
    }

    /**
     * Connects the toolbar and drawer through ActionBarDrawerToggle; the default drawer indicator
     * is turned off, and applyTheme later sets a tinted icon and click listener instead.
     */
    private fun setupDrawer() {
        toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
            R.string.drawerOpen, R.string.drawerClose
        )

        binding.drawerLayout.addDrawerListener(toggle!!)
        // With the indicator off, the toolbar navigation listeners set in setupClickListeners and
        // applyTheme handle the icon tap.
        toggle?.isDrawerIndicatorEnabled = false
        toggle?.syncState()
    }

    /**
     * Returns the title of the first checked item among menu positions 0 to 15, or "" when none is
     * checked.
     */
    fun getCheckedItemTitle(navigationView: NavigationView): String {
        val menu = navigationView.menu
        // Example: with 3 items and none checked, getItem(3) throws and the catch returns ""; an
        // item at position 16 or later is never examined.
        for (i in 0..15)
        {
            try {
                val checkItem = menu.getItem(i)
                if (checkItem.isChecked) {
                    return checkItem.title.toString()
                }
            } catch (ex: Exception) {
                return ""
            }
        }
        return ""
    }

    /**
     * Marks the notification with id nId as read, using the current intent's type and whatever
     * attedeeId holds at this moment.
     */
    override fun showDocumentId(nId: String) {
        val notification = NewNotifModel()
        notification.type = intent.getStringExtra("type")
        notification.documentId = nId
        sendNotification(notification, attedeeId)
    }

    /**
     * The attendee id is shown as the toolbar subtitle.
     */
    override fun showAttendeeId(attendeeId: Int) {
        binding.subtitleText.text = attendeeId.toString()
    }

    /**
     * This stores the inverse: status true leaves hidden false.
     */
    override fun setSurveyHidden(status: Boolean) {
        this.hidden = !status
    }

    /**
     * The device id from NetworkUtils, also the fallback attendee id in submitPollId and
     * submitSurveyId.
     */
    override fun getUdid(): String = NetworkUtils.getUUID(this)

    /**
     * Hides the bottom banner container; shouldShowBannerEvent and onBackPressed make it visible
     * again.
     */
    @Subscribe
    fun closeBannerAdEvent(event: CloseBannerAdEvent) {
        binding.contentFrame.visibility = View.GONE
    }

    /**
     * Replaces whatever is in fullframeLayout with the chat for this conversation.
     */
    fun openChat(chatModel: ChatHelperModel) {
        FragmentNavigator.replaceFragment(this, ChatFragment.newInstance(chatModel),
            R.id.fullframeLayout, true, false
        )
    }

    /**
     * True until the activity starts finishing or is destroyed; unlike the companion flag it stays
     * true while paused.
     */
    override fun isActive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * Reacts only to page-over events: after timeBeforeNextAd seconds it requests the next
     * page-over ad with the previous rank and index.
     */
    @Subscribe
    fun getMessage(event: AlertDialogEvent) {
        if (event.type == AlertDialogType.PAGEOVER_DIALOG) {
            event.timeBeforeNextAd?.let { adDuration ->
                handler.postDelayed({
                    // Example: a timeBeforeNextAd of 15 waits 15000 ms; runs on handler, so
                    // onDestroy cancels a pending request.
                    showPageOverAd(
                        event.previousAdRank,
                        event.previousAdIndex
                    )
                }, adDuration.toLong() * 1000)
            }
        }
    }

    /**
     * The presenter's answer to checkSurveyStatus: true opens the started-survey screen, false
     * opens the questions, each after 1500 ms on a Handler that onDestroy does not cancel.
     */
    override fun showSurveyResult(hasAttended: Boolean) {
        if (hasAttended) {
            Handler().postDelayed({
                openSurveyStarted()
            }, 1500)
        } else {
            Handler().postDelayed({
                openSurveyQuestion()
            }, 1500)
        }
    }

    /**
     * Does nothing when the ad item or its image name is null, so in that case no next banner is
     * scheduled either.
     */
    private fun loadBannerAd(adItem: DataItem?, previousAdRank: Int, previousAdIndex: Int, adDuration: String) {
        // Tracks a banner impression before the image load is requested.
        if (adItem?.imageName != null) {
            AnalyticsTracker.trackClick(
                AnalyticsEvents.bannerCategory, AnalyticsEvents.bannerImpression
            )
            // The horizontal logo drawable is passed for both of the last two arguments.
            ImageFetcher.loadInto(
                parentContext(), adItem.imageName!!, binding.imgBannerAd, R.drawable.ievent_logo_horizontal,
                R.drawable.ievent_logo_horizontal
            )
            // The click listener is replaced with each new ad, so a tap always refers to the ad
            // loaded last.
            binding.imgBannerAd.setOnClickListener{
                onBannerAdClick(adItem, it)
            }
            // adDuration is parsed as whole seconds, so "8" waits 8000 ms; a non-integer string
            // such as "8.5" makes toLong throw.
            delayHandler.postDelayed({ showAd(previousAdIndex, previousAdRank) }, adDuration.toLong() * 1000)
        }
    }

    /**
     * Counts a banner click, then opens the ad's link through openAdLink.
     */
    private fun onBannerAdClick(adItem: DataItem, view: View) {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.bannerCategory,
            AnalyticsEvents.bannerClick
        )
        openAdLink(adItem)
    }

    /**
     * Shows or hides the bottom banner container as the event asks.
     */
    @Subscribe
    fun shouldShowBannerEvent(shouldLoad: ShouldShowBottomBannerEvent) {
        if(shouldLoad.shouldShowBanner) {
            binding.contentFrame.visibility = View.VISIBLE
        } else {
            binding.contentFrame.visibility = View.GONE
        }
    }

    /**
     * A banner event without timeBeforeNextAd is ignored, so neither an ad nor the next request is
     * scheduled.
     */
    @Subscribe
    fun showBannerAd(event: BannerDialogEvent) {
        event.timeBeforeNextAd?.let {
            loadBannerAd(
                event.item, event.previousAdRank,
                event.previousAdIndex, it
            )
        }
    }

    /**
     * Fetches the page-over image first and shows the dialog only once the fetch reports a result.
     */
    @Subscribe
    fun showPageOver(event: ShowPageOverEvent) {
        // The event must carry an item; a null item throws here.
        val item = event.item!!
        // The callback may run after this activity has paused; showPageOverDialog then drops the
        // dialog.
        ImageFetcher.fetch(this, item.imageName, object :
            ImageFetcher.Callback2 {
            override fun onResult(imageLastModifiedTime: String) {
                // Stored on the event so the dialog receives the image time through its parcelable
                // argument.
                event.imageLastModifiedTime = imageLastModifiedTime
                showPageOverDialog(event)
                // Example: duration "5" and timeBeforeNextAd "10" give 5 + 10.0 = 15.0 seconds;
                // with no duration the value is null.
                val adDuration = item.duration?.let {
                    it.toDouble().toLong() + event.timeBeforeNextAd!!.toDouble()
                }
                // The AlertDialogEvent comes back to getMessage, which schedules the next
                // page-over ad.
                eventBus.post(
                    event.item?.let { adItem ->
                        AlertDialogEvent(adItem, AlertDialogType.PAGEOVER_DIALOG,
                            event.previousAdRank, event.previousAdIndex, adDuration)
                    }
                )
            }

            // Starts the same fetch again with the same event.
            override fun onDone() {
                showPageOver(event)
            }
        })
    }

    /**
     * Pops an overlay screen in fullframeLayout when there is one; otherwise returns to the first
     * drawer entry, or finishes if that entry is already showing.
     */
    override fun onBackPressed() {
        // Only fullframeLayout is checked here; screens in fullframeChatLayout fall through to the
        // drawer logic.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fullframeLayout)
        // A screen implementing IOBackPressed is told first, then the default back handling pops
        // it and the banner is shown again.
        if (currentFragment != null && currentFragment is IOBackPressed) {
            currentFragment.onBackPressed()
            binding.contentFrame.visibility = View.VISIBLE
            super.onBackPressed()
        } else if (currentFragment != null) {
            // Overlay screens hide the banner space, so it is made visible as they are popped.
            binding.contentFrame.visibility = View.VISIBLE
            super.onBackPressed()
        } else {
            // With an empty drawer menu getItem(0) throws IndexOutOfBoundsException, which the
            // catch below logs.
            try {
                val selectedItem = binding.navigationView.menu.getItem(0).title.toString()
                val itemId = binding.navigationView.menu.getItem(0).itemId
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT)
                }
                // Example: the first entry has id 9, so the expected tag is WelcomeFragment's
                // simple name; if frameLayout already shows it the activity finishes, otherwise
                // the Welcome screen opens.
                val f = supportFragmentManager.findFragmentById(R.id.frameLayout)
                val fragmentTag = getFragmentTag(itemId)
                if (f != null && f.tag.equals(fragmentTag)) {
                    intent = null
                    finish()
                    return
                }
                // The first entry is checked before handleBackPress and before openFragmentForMenu
                // swaps the section.
                binding.navigationView.menu.getItem(0).isChecked = true
                handleBackPress()
                openFragmentForMenu(itemId, selectedItem)
            } catch (ex: IndexOutOfBoundsException) {
                // An empty drawer leaves back presses logged and otherwise ignored.
                Logger.debug(tag, "onBackPressed()-> $ex")
            }
        }
    }

    /**
     * Restores the theme and server time zone before super.onCreate, so the theme check below
     * loads a theme only when none was saved.
     */
    override fun onCreate(passedSavedInstanceState: Bundle?) {
        // Kept for openFragmentForMenu, which uses it in place of opening a new section.
        savedState = passedSavedInstanceState
        passedSavedInstanceState?.let { savedInstance ->
            ThemeManager.currentTheme = savedInstance.getParcelable("APP_THEME")
            // A missing "SERVER_TIME_ZONE" leaves the current AppConfig.timeZoneId unchanged.
            AppConfig.timeZoneId = savedInstance.getString("SERVER_TIME_ZONE") ?: AppConfig.timeZoneId
        }

        super.onCreate(passedSavedInstanceState)
        // Registered before setupViews, so events posted while the views are built are delivered.
        eventBus.register(this)
        active = true
        if (ThemeManager.currentTheme == null) { appTheme.loadTheme() }

        // The binding must exist before setupViews and setupClickListeners, which both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setupViews()
        setupClickListeners()
    }

    /**
     * Opens the chosen section unless frameLayout already shows that type, in which case the
     * drawer just closes; Invite, id 13, always reopens.
     */
    private fun onNavigationItemSelected(
        menuItem: android.view.MenuItem
    ): Boolean {
        // Compared by fragment type, so the check holds no matter which title the section was
        // opened with.
        val frag = supportFragmentManager.findFragmentById(R.id.frameLayout)
        when (menuItem.itemId) {
            1 -> if (frag is SpeakersAdvisoryFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            2 -> if (frag is AgendaFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            3 -> if (frag is SponsorsFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            4 -> if (frag is HotelInfoFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            5 -> if (frag is MapFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            6 -> if (frag is AttendeesFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            8 -> if (frag is BookmarksFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            9 -> if (frag is WelcomeFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            10 -> if (frag is ContactFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            11 -> if (frag is PollsFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            12 -> if (frag is SurveyFragment) {
                binding.drawerLayout.closeDrawers()
            } else {
                openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            }
            13 -> openFragmentForMenu(menuItem.itemId, menuItem.title.toString())
            else -> {
            }
        }
        // The tapped item is checked and the drawer closed in every case, including ids that open
        // nothing.
        menuItem.isChecked = true
        binding.drawerLayout.closeDrawers()
        return true
    }

    /**
     * While the notification list is on screen no dialog is shown, because that list already shows
     * the new entry.
     */
    @Subscribe
    fun onMessageEvent(eventNotification: NotificationEvent) {
        if (!NotificationFragment.isStarted) {
            showNotificationDialog(eventNotification)
        }
    }

    /**
     * Rebuilds the options menu from menuItems each time, using each menuId as the item id.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        for (item in menuItems) {
            // A null or non-numeric menuId throws here.
            menu.add(0, item.menuId?.toInt()!!, 0, item.name)
        }
        return true
    }

    /**
     * Unregisters from EventBus and dismisses the page-over dialog before the activity goes away.
     */
    override fun onDestroy() {
        eventBus.unregister(this)
        generalDialogRef?.get()?.let { generalDialog ->
            if (generalDialog.isShowing()) {
                generalDialog.dismissDialog()
            }
            generalDialogRef?.clear()
        }
        // Only runnables on these two handlers are removed; callbacks posted through separate
        // Handler instances in this class are not.
        handler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        // On Samsung devices with API 23 or later, sets the mContext field of the
        // SemClipboardManager system service to null through reflection; any failure, such as the
        // class being absent, is ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Build.MANUFACTURER == "samsung") {
                val clazz = Class.forName("com.samsung.android.content.clipboard.SemClipboardManager")
                val samsungClipboard = this.getSystemService(clazz) as Any

                val temp = samsungClipboard.javaClass.getDeclaredField("mContext")
                temp.isAccessible = true
                temp.set(samsungClipboard, null)
            }
        } catch(e: Exception){
            // Nothing to do
        }
        super.onDestroy()
    }

    /**
     * Called when start() or a notification reaches the running activity with SINGLE_TOP.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // handleIntentType reads getIntent(), so the new intent must replace the old one first.
        setIntent(newIntent)
        if (!isFinishing && !isDestroyed) {
            // Routing runs after 300 ms on its own Handler, which onDestroy does not cancel.
            Handler().postDelayed({
                handleIntentType()
            }, 300)
        }

    }

    /**
     * Clears the shared flag read through the companion isActive.
     */
    override fun onPause() {
        super.onPause()
        active = false
    }

    override fun onRestart() {
        Log.i(tag, "onRestarted()")
        super.onRestart()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Sets the flag, starts session tracking, loads a theme if none is set, then attaches the
     * presenter and starts it on each resume.
     */
    override fun onResume() {
        super.onResume()
        active = true
        SessionTracker().start()
        SessionEventTracker().start()
        if (ThemeManager.currentTheme == null) { appTheme.loadTheme() }
        presenter.attachView(this)
        presenter.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("CURRENT_TOOLBAR_TITLE", currentToolbarTitle)
        currentNavItemId?.let {
            outState.putInt("CURRENT_NAV_ITEM", it)
        }
        ThemeManager.currentTheme?.let {
            outState.putParcelable("APP_THEME", it)
        }
        outState.putString("SERVER_TIME_ZONE", AppConfig.timeZoneId)
    }

    /**
     * Errors reported by the presenter appear as a short toast.
     */
    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Locked keeps the drawer closed and stops swiping it open; unlocked restores normal behavior.
     */
    override fun setDrawerLocked(lock: Boolean) {
        if (lock) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Removes the started-survey screen and every entry above it, found by the name
     * openSurveyStarted gave it.
     */
    @Subscribe
    fun onMessageEvent(event: RemoveSurveyStartedFragment) {
        supportFragmentManager.popBackStack("surveyStarted", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Restarts the presenter; this is the same call onResume makes.
     */
    @Subscribe
    fun onMessageEvent(eventCountIncreaseNotification: CountIncreaseEvent) {
        presenter.start()
    }

    /**
     * Always false, for every permission.
     */
    override fun shouldShowRequestPermissionRationale(permission: String) = false

    /**
     * The toolbar icon hides the keyboard and opens the drawer; the profile icon opens the
     * notification list over the current screen.
     */
    protected fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener{
            NetworkUtils.hideKeyboard(this)
            binding.drawerLayout.openDrawer(binding.navigationView)
        }
        binding.profileIcon.setOnClickListener{
            // The notification list receives the poll and survey titles that showMenu found.
            FragmentNavigator.replaceFragment(
                this,
                NotificationFragment.newInstance(pollTitle, surveyTitle),
                R.id.fullframeLayout,
                true,
                "notification",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.in_from_left_fast,
                R.anim.out_to_right_fast,
                false
            )
        }
    }

    /**
     * Runs once from onCreate; the order matters because several later steps rely on earlier ones.
     */
    protected fun setupViews() {
        binding.profileIcon.visibility = View.VISIBLE
        binding.searchIcon.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
        // The view is attached before sign-in so presenter callbacks have a view to reach.
        presenter.attachView(this)
        presenter.signInWithFirestore(this)
        // Skip notification handling when the activity was relaunched from recent apps
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && hasIntentType()) {
            // Notification routing runs before the menu loads; showMenu's condition then avoids
            // replacing the screen chosen here.
            handleIntentType()
        }
        // Hides the overlay after 500 ms whether or not an intent type set it visible.
        runOnUiThread {
            Handler().postDelayed({
                binding.overlayView.visibility = View.GONE
            }, 500)
        }
        // The presenter answers through showMenu, which needs the drawer toggle that setupDrawer
        // creates next.
        presenter.loadMenu()
        setupDrawer()
        // Requests the first page-over and banner ads; the following ones are scheduled from the
        // events these produce.
        showPageOverAd(-1, 0)
        showAd(0, -1)
        // Every drawer tap goes through onNavigationItemSelected.
        binding.navigationView.setNavigationItemSelectedListener { onNavigationItemSelected(it) }
    }

    /**
     * Colors the toolbar, drawer, icons and drawer items from ThemeManager.currentTheme; does
     * nothing while the theme is null.
     */
    fun applyTheme() {
        ThemeManager.currentTheme?.let { theme ->
            binding.titleText.setTextColor(Color.parseColor(theme.textColorPrimary))
            // toggle must already exist, so setupDrawer has to run first.
            toggle!!.drawerArrowDrawable.color = Color.parseColor(theme.primaryColor)
            binding.navigationView.setBackgroundColor(Color.parseColor(theme.navigationBgColor))
            binding.drawerLayout.setBackgroundColor(Color.parseColor(theme.navigationBgColor))
            binding.subtitleText.setTextColor(Color.parseColor(theme.textColorBg))
            binding.profileIcon.setColorFilter(Color.parseColor(theme.primaryColor), PorterDuff.Mode.MULTIPLY)
            binding.searchIcon.setColorFilter(Color.parseColor(theme.secondaryColor), PorterDuff.Mode.MULTIPLY)

            // Checked items use the secondary color and unchecked items the primary text color.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor(theme.secondaryColor),
                Color.parseColor(theme.textColorPrimary)
            )
            // The same list colors both the item text and the item icons.
            val myList = ColorStateList(states, colors)
            // Set color for text and icons
            binding.navigationView.itemTextColor = myList
            binding.navigationView.itemIconTintList = myList
            // The item background must be a LayerDrawable whose outer, middle and inner layers are
            // GradientDrawables, or these casts throw.
            val background = binding.navigationView.itemBackground
            val rippleDrawable = background as LayerDrawable
            val outer =
                rippleDrawable.findDrawableByLayerId(R.id.outer) as GradientDrawable
            val middle =
                rippleDrawable.findDrawableByLayerId(R.id.middle) as GradientDrawable
            val inner =
                rippleDrawable.findDrawableByLayerId(R.id.inner) as GradientDrawable
            outer.setColor(Color.parseColor(theme.navigationBgColor))
            middle.setColor(Color.parseColor(theme.sectionSeprationSecondary))
            inner.setColor(Color.parseColor(theme.navigationBgColor))

            // The menu icon is tinted with the primary color and replaces the indicator disabled
            // in setupDrawer.
            val upArrow = ResourcesCompat.getDrawable(resources, R.drawable.menu_icon1, this@MainActivity.theme)

            upArrow!!.setColorFilter(Color.parseColor(theme.primaryColor), PorterDuff.Mode.MULTIPLY)
            toggle!!.setHomeAsUpIndicator(upArrow)
            // The tinted toolbar icon toggles the drawer: closes it when visible, opens it
            // otherwise.
            toggle!!.setToolbarNavigationClickListener{
                if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }
    }

    /**
     * Builds the drawer from the loaded entries, records where the poll and survey entries sit,
     * and opens the first entry unless notification routing chose a screen.
     */
    override fun showMenu(menuItems: List<MenuItem>) {
        // When no theme is loaded yet, this returns at once and the colors are applied later.
        applyThemeWhenReady()
        this.menuItems = menuItems
        val m = binding.navigationView.menu
        // Items are appended to the menu as it stands, so calling this again adds the entries a
        // second time.
        for ((idx, menu) in menuItems.withIndex()) {
            // Each menuId becomes the item id that openFragmentForMenu and
            // onNavigationItemSelected switch on; a null name throws in the checks below.
            val m1 = m.add(Menu.NONE, menu.menuId?.toInt()!!, Menu.NONE, menu.name)
            if (menu.name?.startsWith("Speaker")!!) {
                menu.name
            }
            // Match by substring, so the last matching entry wins. Example: names "Welcome", "Live
            // Polls", "Survey" give selectedPollIndex 1 and selectedSurveyIndex 2.
            if (menu.name!!.contains("Poll")) {
                selectedPollIndex = idx
                pollTitle = menu.name!!
            }
            if (menu.name!!.contains("Sur")) {
                selectedSurveyIndex = idx
                surveyTitle = menu.name!!
            }
            // Icons are chosen by the menuId string; ids outside "1" to "17" get no icon.
            val icon = when (menu.menuId) {
                "1" -> R.drawable.speakers_menu
                "2" -> R.drawable.agenda_calendar
                "3" -> R.drawable.sponsors_menu
                "4" -> R.drawable.hotel_menu
                "5" -> R.drawable.map_menu
                "6" -> R.drawable.attendees_menu
                "7" -> R.drawable.newsfeed_menu
                "8" -> R.drawable.bookmarks_menu
                "9" -> R.drawable.welcome_menu
                "10" -> R.drawable.contact_menu
                "11" -> R.drawable.polling_menu
                "12" -> R.drawable.survay_menu
                "13" -> R.drawable.invite_menu
                "14" -> R.drawable.wifi_menu
                "15" -> R.drawable.presentation_menu
                "16" -> R.drawable.twitter_feed_menu
                "17" -> R.drawable.both_menu
                else -> null
            }
            // Entries without a mapped icon are left without one.
            icon?.let {
                m1.setIcon(it)
            }
        }
        // Exclusive checking keeps at most one drawer item checked at a time.
        m.setGroupCheckable(Menu.NONE, true, true)
        // An empty menu list makes getItem(0) throw here.
        binding.navigationView.menu.getItem(0).setChecked(true)
        // These become the target of back navigation and of admin notifications.
        defaultMenuId = binding.navigationView.menu.getItem(0).itemId
        defaultTitle = binding.navigationView.menu.getItem(0).title.toString()
        // When the intent carries a notification type that setupViews handles, handleIntentType
        // chooses the first screen, so the default screen is not opened here; an admin message
        // opens the default screen, which is known only now that the menu has loaded.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0 ||
            !hasIntentType() || intent.getStringExtra("type") == MyFirebaseMessagingService.MessageType.ADMIN.value) {
            openFragmentForMenu(defaultMenuId, defaultTitle)
        }
    }

    /**
     * Applies the theme now, or, while none is loaded, keeps retrying until one appears.
     */
    fun applyThemeWhenReady() {

        // Example: a theme loaded at 1.0 s is applied by the run at 1.3 s, after runs at 0.3 s and
        // 0.8 s found none.
        if (ThemeManager.currentTheme == null) {
            val handler = Handler()
            // The Runnable reposts itself, so it must be an object whose this is the runnable
            // rather than the activity.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    applyTheme()
                    // Each try calls applyTheme first, which does nothing until the theme exists;
                    // the loop has no attempt limit and is not cancelled by onDestroy.
                    if(ThemeManager.currentTheme == null) {
                        handler.postDelayed(this, 500)
                    } else {
                        handler.removeCallbacks(this)
                    }
                }
            }, 300)
        } else {
            // The theme is already loaded, so it is applied at once.
            applyTheme()
        }
    }

}
