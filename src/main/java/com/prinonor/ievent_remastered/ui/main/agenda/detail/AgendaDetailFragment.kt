/*
 * Shows the details of one agenda session and acts as the view side of AgendaDetailContract.
 * onCreate reads the session id, toolbar title, source flag and, unless opened from a speaker, the
 * session itself from the arguments that newInstance sets. onCreateView wires the toolbar and
 * theme, attaches to the injected presenter and either binds the passed session at once or shows
 * loading and asks the presenter for it by id. Taps for sharing, bookmarking, the map, questions,
 * speakers and PDFs go to the presenter or to FragmentNavigator, and the presenter reports back
 * through the overridden view methods. An EventBus registration that lasts from onCreateView to
 * onDestroyView delivers LoginDialogEvent for the LinkedIn login flow, which finishes in
 * onActivityResult.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail

import executors.AppExecutors
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.NetworkUtils
import app.banner.SurveyPreferences
import app.banner.ThemeManager
import app.binding.EventDetailBinding
import app.notify.FragmentNavigator
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import com.prinonor.ievent_remastered.events.IOBackPressed
import com.prinonor.ievent_remastered.events.LoginDialogEvent
import com.prinonor.ievent_remastered.events.RefreshBookmarsList
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.SpeakersItem
import com.prinonor.ievent_remastered.models.Url
import com.prinonor.ievent_remastered.ui.auth.splash.linkedin.LinkedInActivity
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.prinonor.ievent_remastered.ui.main.LoginDialog
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail.AgendaViewSpeakerFragment
import com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question.AskQuestionFragment
import com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf.AgendaDetailPdfDocsAdapter
import com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf.PDFViewerFragment
import com.prinonor.ievent_remastered.ui.main.map.MapFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject

/**
 * The host activity must implement DrawerLocker and be a MainActivity, because the view setup
 * casts it to both.
 */
class AgendaDetailFragment : BaseFragment(), AgendaDetailContract.View, IOBackPressed {

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Region 1 — Fields & Injected Dependencies
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private lateinit var binding: EventDetailBinding
    /**
     * Filled from ARG_SESSION_ID in onCreate, then used to check the bookmark and to fetch the
     * session when none was passed in.
     */
    var sessionId = ""
        private set
    /**
     * Null until onCreate reads ARG_SESSION or showSession delivers a session. The click handlers
     * and getSessionItem dereference it with !!, so they expect a bound session.
     */
    private var session: AgendaSessionsItem? = null
    var toolbarTitle = ""
        private set
    /**
     * True when opened from a speaker screen, in which case the arguments hold no session and it
     * is loaded by id.
     */
    var fromSpeaker = false
        private set

    private var speakersAdapter: AgendaDetailAdapter? = null
    private var pdfAdapter: AgendaDetailPdfDocsAdapter? = null

    /**
     * One dialog instance, shown by showLinkedInConnectPrompt and dismissed in getMessage
     * whichever choice the user makes.
     */
    private val loginDialog = LoginDialog()
    @Inject
    lateinit var mPresenter: AgendaDetailContract.Presenter
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var eventBus: EventBus

    /**
     * The last bookmark state the presenter reported through setBookmarkChecked; onBookmarkClick
     * asks for the opposite of it.
     */
    var bookmarked = false
        private set


    /**
     * Tinted uses the theme's primary colour and untinted uses its secondary text colour. Both are
     * colour strings parsed by Color.parseColor, and SRC_ATOP paints the colour over the icon's
     * visible pixels only.
     */
    override fun setBookmarkIcon(tint: Boolean) {
        if (tint) {
            val primaryColor = ThemeManager.getCurrentTheme()?.primaryColor
            binding.toolbarLayout.imgBookmark.setColorFilter(
                Color.parseColor(primaryColor),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            val textColor = ThemeManager.getCurrentTheme()?.textColorSecondary
            binding.toolbarLayout.imgBookmark.setColorFilter(
                Color.parseColor(textColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * A one-button alert for offline cases, used by the Facebook share and by openLinkedInLogin.
     * Ok simply dismisses it.
     */
    private fun showNetworkError() {
        val builder = AlertDialog.Builder(mBaseActivity)
        builder.setTitle("Network Not Available")
        builder.setMessage(R.string.no_internet_connection)
        builder.setPositiveButton("Ok") { dialog, which -> onDialogOk(dialog, which) }
        val dialog = builder.create()
        dialog.show()
    }

    private fun onDialogOk(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Builds an Analytics record with a new random UUID as its id, menu id "45", category "event",
     * os "android" and the device id from NetworkUtils. The media value names the share target,
     * for example "twitter_share".
     */
    private fun trackShare(media: String) {
        val id = UUID.randomUUID().toString()
        val menuId = "45"
        val category = "event"
        val os = "android"
        val udid = NetworkUtils.getUUID(mBaseActivity)
        mPresenter.sendAnalytics(
            Analytics(
                id, menuId, category,
                os, udid, media
            )
        )
    }

    /**
     * Called after a successful LinkedIn login, so the presenter can load the profile now that a
     * token is stored.
     */
    private fun refreshData() {
        mPresenter.loadProfileThenShare()
    }

    private fun reloadSession() {
        mPresenter.getSession(sessionId)
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Region 3 — User Actions
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private fun onRetryClick() {
        // The error layout is hidden before retrying so that showError can show it again if the
        // new request also fails.
        binding.errorLayout.root.visibility = View.GONE
        mPresenter.getSession(sessionId)
    }

    private fun onAskQuestionClick() {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.getScreenName(),
            AnalyticsEvents.getAskQuestionClick()
        )
        // Opens the question screen in fullframeLayout for the current session, which must already
        // be bound.
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            AskQuestionFragment.newInstance(session!!),
            R.id.fullframeLayout,
            true,
            "askQuestion",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    private fun onCloseClick() {
        // Leaves the screen and then posts RefreshBookmarsList, so listeners can show any bookmark
        // changes made here.
        mBaseActivity.onBackPressed()
        AnalyticsTracker.trackClick(AnalyticsEvents.getScreenName(), AnalyticsEvents.getCloseClick())
        eventBus.post(RefreshBookmarsList())
    }

    private fun onFacebookClick() {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.getScreenName(),
            AnalyticsEvents.getCalendarClick()
        )
        // Sharing on Facebook needs a connection; offline, only the dialog appears.
        if (NetworkUtils.isNetworkAvailable(mBaseActivity)) {
            // Runs only when NetworkUtils reports a connection. Offline, the user gets
            // showNetworkError instead.
            mPresenter.shareOnFacebook(mBaseActivity, session!!)
        } else {
            showNetworkError()
        }
    }

    private fun onLinkedInClick() {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.getScreenName(),
            AnalyticsEvents.getLinkedInShareClick()
        )
        // The share is recorded before the presenter acts. If LinkedIn login is needed, it runs
        // through showLinkedInConnectPrompt, getMessage, openLinkedInLogin and onActivityResult in
        // this fragment.
        trackShare("linkedin_share")
        mPresenter.checkLinkedInAndShare(mBaseActivity, session!!)
    }

    private fun onTwitterClick() {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.getScreenName(),
            AnalyticsEvents.getTwitterShareClick()
        )
        // Recorded as "twitter_share". The presenter hands the resulting intent back through
        // launchTwitterIntent.
        trackShare("twitter_share")
        mPresenter.shareOnTwitter(mBaseActivity, session!!)
    }

    private fun onBookmarkClick() {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.getScreenName(),
            AnalyticsEvents.getBookmarkClick()
        )
        // The new state is the inverse of the flag kept by setBookmarkChecked. The presenter
        // applies it and reports back through that method and setBookmarkIcon.
        toggleBookmark(!bookmarked)
    }

    /**
     * Only the first map entry is opened. bindSession hides tvLocation when the session has no
     * map, so with an empty list this handler cannot be reached from that view.
     */
    private fun onMapClick() {
        AnalyticsTracker.trackClick(AnalyticsEvents.getScreenName(), AnalyticsEvents.getMapClick())
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            MapFragment.newInstance(
                toolbarTitle,
                fromSpeaker,
                true,
                session!!.map[0]
            ),
            R.id.fullframeLayout,
            true,
            "map",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    /**
     * The presenter receives both the wanted state and the session, so a session must be bound
     * before the bookmark icon is tapped.
     */
    private fun toggleBookmark(bookmark: Boolean) {
        mPresenter.toggleBookmark(bookmark, session!!)
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Region 4 — UI Event Handlers
    //////////////////////////////////////////////////////////////////////////////////////////////////


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // Only results for AppConfig.requestCode, which openLinkedInLogin uses, are handled. Other
        // request codes, null intents, failed results and missing extras are ignored.
        if (requestCode == AppConfig.requestCode && intent != null) {
            if (resultCode == Activity.RESULT_OK && intent.extras != null) {

                val accessToken =
                    intent.extras?.getString(AppConfig.linkedInAccessTokenKey)
                // Bundle.getInt returns 0 when the key is absent, so a result without an expiry is
                // stored as 0.
                val expiresIn = intent.extras?.getInt(AppConfig.linkedInExpiresInKey)

                val preference = SurveyPreferences.getInstance(
                    mBaseActivity
                )
                if (accessToken != null) {
                    preference.putString(AppConfig.accessTokenKey, accessToken)
                }
                if (expiresIn != null) {
                    preference.putInt(AppConfig.expiresInKey, expiresIn)
                }
                // The token and expiry are saved to SurveyPreferences first, so the profile load
                // that follows can use them.
                refreshData()
            }
        }
    }

    /**
     * Starts LinkedInActivity for a result with AppConfig.requestCode, which is the code
     * onActivityResult checks for. Offline, it shows the network dialog instead.
     */
    fun openLinkedInLogin() {
        if (NetworkUtils.isNetworkAvailable(mBaseActivity)) {
            val intent = Intent(mBaseActivity, LinkedInActivity::class.java)
            startActivityForResult(intent, AppConfig.requestCode)
        } else {
            showNetworkError()
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Region 12 — Lifecycle & Initialization
    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! calls expect the arguments from newInstance. A missing id or title throws here.
        sessionId = arguments!!.getString(ARG_SESSION_ID)!!
        fromSpeaker = arguments!!.getBoolean(ARG_FROM_SPEAKER)
        toolbarTitle = arguments!!.getString(ARG_TOOLBAR_TITLE)!!
        // The session is read only when not opened from a speaker, and then it must be present.
        if (!fromSpeaker) session = arguments!!.getParcelable(
            ARG_SESSION
        )!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_agenda_detail, container,
            false
        )
        (activity as DrawerLocker).setDrawerLocked(true)
        // Registered here and unregistered in onDestroyView, so getMessage receives events only
        // while the view exists.
        eventBus.register(this)
        // The toolbar is set up before setupView, which may bind the session and start presenter
        // calls.
        setupToolbar()
        setupView()
        return binding.root
    }

    fun setupToolbar() {
        binding.toolbarLayout.titleText.text = toolbarTitle
        binding.toolbarLayout.imgBookmark.visibility = View.VISIBLE

        // This replaces the visibility set just above. The bookmark icon ends up visible only when
        // MainActivity.hidden is true.
        binding.toolbarLayout.imgBookmark.visibility = if ((mBaseActivity as MainActivity).hidden)  View.VISIBLE else View.GONE


        binding.toolbarLayout.imgBookmark.setOnClickListener { onBookmarkClick() }
        binding.toolbarLayout.backButton.setOnClickListener { onCloseClick() }
    }

    /**
     * Unlocks the drawer that onCreateView locked, and ends the EventBus registration made there.
     */
    override fun onDestroyView() {
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onDestroyView()
        eventBus.unregister(this)
    }

    /**
     * Lets the presenter read the bound session. It throws if called before a session is set, for
     * example while a by-id load is still pending.
     */
    override fun getSessionItem(): AgendaSessionsItem {
        return session!!
    }

    /**
     * While loading, the viewRoot overlay is shown and the ask-question button is hidden.
     * Otherwise the reverse applies.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding.btnAskQuestion.visibility = View.GONE
            binding.viewRoot.visibility = View.VISIBLE
        } else {
            binding.btnAskQuestion.visibility = View.VISIBLE
            binding.viewRoot.visibility = View.GONE
        }
    }

    override fun showLoadError() {
        binding.noRecordFound.visibility = View.VISIBLE
    }

    /**
     * Refreshing is allowed only while NetworkUtils reports a connection.
     */
    override fun shouldRefresh(): Boolean {
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    /**
     * Shows the message briefly and reveals the error layout, whose retry button calls
     * onRetryClick.
     */
    override fun showError(message: String?) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    override fun showToast(msg: String?) {
        Toast.makeText(mBaseActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLinkedInConnectPrompt() {
        loginDialog.show(mBaseActivity.supportFragmentManager, "login_dialog")
    }

    /**
     * Reports isAdded, which is true only while the fragment is attached to its activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Only the flag is stored here; the icon colour changes separately through
     * setBookmarkIcon.
     */
    override fun setBookmarkChecked(bookmarked: Boolean) {
        // Keeps the stored flag in step with the presenter, so the next bookmark tap sends its
        // inverse.
        this.bookmarked = bookmarked
    }

    @Subscribe
    fun getMessage(event: LoginDialogEvent) {
        // Any answer from the login dialog ends the loading state and closes the dialog. Only a
        // clicked item goes on to the LinkedIn login.
        setLoading(false)
        if (event.isItemClicked) {
            loginDialog.dismiss()
            openLinkedInLogin()
        } else {
            loginDialog.dismiss()
        }
    }

    override fun onBackPressed() : Boolean {
        // Posts the same bookmark refresh as onCloseClick, then returns false to the IOBackPressed
        // caller.
        eventBus.post(RefreshBookmarsList())
        return false
    }

    /**
     * Opens the speaker detail screen in fullframeLayout, carrying this screen's toolbar title
     * along.
     */
    override fun openSpeaker(speaker: SpeakersItem) {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.getScreenName(),
            AnalyticsEvents.getSpeakerClick()
        )

        FragmentNavigator.replaceFragment(
            mBaseActivity,
            AgendaViewSpeakerFragment.newInstance(
                toolbarTitle,
                speaker
            ),
            R.id.fullframeLayout,
            true,
            "agendaViewSpeaker",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    /**
     * The path for a session loaded by id: the session is stored, then the screen is bound to it.
     */
    override fun showSession(agendaSession: AgendaSessionsItem) {
        session = agendaSession
        bindSession(agendaSession)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSession(agendaSession: AgendaSessionsItem) {
        // Binding ends any loading state and reveals the scroll view.
        this@AgendaDetailFragment.setLoading(false)
        binding.scrollView.visibility = View.VISIBLE
        // A null or empty description hides the whole description group.
        if (agendaSession.description.isNullOrEmpty()) {
            binding.groupForDesc.visibility = View.GONE
        }

        session = agendaSession
        // Both times are parsed with yyyy-MM-dd HH:mm:ss and shown as h:mm a, so 14:30:00 becomes
        // 2:30 PM. The date part shows the weekday, the short month, the day and the year,
        // followed by a comma.
        val startTimeFormatted = NetworkUtils.formatDate(
            agendaSession.dateFrom,
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a"
        )
        val endTimeFormatted = NetworkUtils.formatDate(
            agendaSession.dateTo,
            "yyyy-MM-dd HH:mm:ss",
            "h:mm a"
        )
        val date = NetworkUtils.formatDate(
            agendaSession.dateFrom,
            "yyyy-MM-dd HH:mm:ss",
            "EEEE, MMM d, yyyy,"
        )
        binding.tvAgendaName.text = agendaSession.name
        binding.tvDesc.text = agendaSession.description
        // With no map entries the whole location row is hidden, including its spacer, icon and
        // arrow.
        if (agendaSession.map.size > 0) {
            binding.tvLocation.text = agendaSession.map[0].name
        } else {
            binding.spaceAfterTimePlace.visibility = View.GONE
            binding.tvLocation.visibility = View.GONE
            binding.imgLocation.visibility = View.GONE
            binding.imgNextArrow.visibility = View.GONE
        }

        // Reads as the date, then the start time, a dash and the end time, for example "..., 2:30
        // PM - 4:00 PM".
        binding.tvTime.text = "$date $startTimeFormatted - $endTimeFormatted"
        // A speaker list is built only when there are speakers. The adapter gets the presenter and
        // the fromSpeaker flag; otherwise the speaker group is hidden.
        if (agendaSession.speakers.size > 0) {
            speakersAdapter =
                AgendaDetailAdapter(
                    mBaseActivity,
                    agendaSession.speakers,
                    fromSpeaker,
                    appExecutors,
                    mPresenter,
                    null
                )
            binding.rvSpeakers.setLayoutManager(
                LinearLayoutManager(
                    mBaseActivity, RecyclerView.VERTICAL,
                    false
                )
            )
            binding.rvSpeakers.adapter = speakersAdapter
        } else {
            binding.groupForSpeaker.visibility = View.GONE
        }

        // Each pdfUrl string is wrapped as a Url item, in order, for a vertical list. With no PDFs
        // the PDF group is hidden.
        if (agendaSession.pdfUrl.size > 0) {
            val items: MutableList<Url> =  ArrayList()

            for (indexedItem in agendaSession.pdfUrl.withIndex()) {
                items.add(Url(indexedItem.value))
            }

            pdfAdapter =
                AgendaDetailPdfDocsAdapter(
                    items,
                    appExecutors,
                    mPresenter,
                    null
                )
            binding.rvDocs.setLayoutManager(
                LinearLayoutManager(
                    mBaseActivity,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            binding.rvDocs.adapter = pdfAdapter
        } else {
            binding.groupForPdf.visibility = View.GONE
        }
    }

    /**
     * Starts the tweet intent that the presenter built.
     */
    override fun launchTwitterIntent(tweetIntent: Intent) {
        startActivity(tweetIntent)
    }

    /**
     * Records the tap and opens the PDF viewer for the given URL in fullframeLayout.
     */
    override fun openPdf(pdfUrl: String) {
        AnalyticsTracker.trackClick(AnalyticsEvents.getScreenName(), AnalyticsEvents.getPdfClick())
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            PDFViewerFragment.newInstance(pdfUrl),
            R.id.fullframeLayout,
            true,
            "PDFViewer",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    protected fun setupView() {
        // Colours the ask-question button from the theme. Its background must be a
        // GradientDrawable, which gets a 1 px primary-colour stroke and a primary-colour fill.
        binding.btnAskQuestion.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
    val drawable = binding.btnAskQuestion.background as GradientDrawable
    drawable.setStroke(1, Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor))
    drawable.setColor(Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor))
    AnalyticsTracker.trackView(
        AnalyticsEvents.getScreenName(),
        AnalyticsEvents.getScreenView()
    )
    // The view is attached before any other presenter call, so the presenter has a target for its
    // replies.
    mPresenter.attachView(this)
    // When the session came from the arguments, the presenter gets it before the bookmark check.
    if (session != null) mPresenter.updateSession(session!!)
    // Asks about the bookmark by id, so the icon and flag are set through setBookmarkChecked and
    // setBookmarkIcon.
    mPresenter.checkBookmark(sessionId)
    // After the listeners are set, the next step binds the passed session. When opened from a
    // speaker, it shows loading and calls reloadSession 400 ms later on a Handler for the current
    // thread.
    setupClickListeners()
    // Opened from a speaker: the session is not passed in and is fetched by id
    if (!fromSpeaker) { bindSession(session!!) } else { setLoading(true); Handler().postDelayed({ reloadSession() }, 400) }
    // Records a screen view with the same fields as trackShare, except the category is "general"
    // and the media is "agenda_v".
    val id = UUID.randomUUID().toString()
    val menuId = "45"
    val category = "general"
    val os = "android"
    val udid = NetworkUtils.getUUID(mBaseActivity)
    mPresenter.sendAnalytics(
        Analytics(
            id, menuId, category,
            os, udid, "agenda_v"
        )
    )
}

/**
 * The bookmark and back buttons are wired in setupToolbar. Here the retry, share, location,
 * ask-question and Facebook views are wired.
 */
protected fun setupClickListeners() {
        binding.errorLayout.retryButton.setOnClickListener { onRetryClick() }
    binding.tvLinkedin.setOnClickListener { onLinkedInClick() }
    binding.tvTwitter.setOnClickListener { onTwitterClick() }
    binding.tvLocation.setOnClickListener { onMapClick() }
    binding.btnAskQuestion.setOnClickListener{ onAskQuestionClick() }
    binding.tvFb.setOnClickListener{ onFacebookClick() }

}

    /**
     * Starts the share intent the presenter supplies.
     */
    override fun launchGenericShare(browserIntent: Intent) {
        startActivity(browserIntent)
    }

/**
 * Keys under which newInstance stores the arguments that onCreate reads.
 */
companion object {
    const val ARG_SESSION = "ARG_SESSION"
    const val ARG_SESSION_ID = "ARG_SESSION_ID"
    const val ARG_FROM_SPEAKER = "ARG_FROM_SPEAKER"
    const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"

    /**
     * The session may be null only when fromSpeaker is true, because onCreate reads it with !!
     * otherwise. The sessionId and toolbarTitle are always read with !!.
     */
    fun newInstance(
        toolbarTitle: String,
        sessionId: String,
        session: AgendaSessionsItem?,
        fromSpeaker: Boolean
    ): AgendaDetailFragment {
        val fragment = AgendaDetailFragment()
        val args = Bundle().also {
            it.putParcelable(ARG_SESSION, session)
            it.putString(ARG_SESSION_ID, sessionId)
            it.putBoolean(ARG_FROM_SPEAKER, fromSpeaker)
            it.putString(ARG_TOOLBAR_TITLE, toolbarTitle)
        }
        fragment.arguments = args
        return fragment
    }
}
}
